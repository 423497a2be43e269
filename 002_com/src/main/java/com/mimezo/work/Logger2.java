package com.mimezo.work;

import android.content.Context;

import com.mimezo.tasks2.AppContext;
import com.mimezo.util2.LogFileUtil;

import java.io.File;

/**
 * The log-tag formatter the loggers share; its kind tells which formatting it does.
 */
public final class Logger2 {
    public final int kind;

    public Logger2(int kind) {
        this.kind = kind;
    }

    /**
     * Removes the log files, the files of the logs folder (the storage screen measures that
     * folder's own files); a logger whose file was closed opens a fresh one with its next record.
     */
    public static void resetLogs() {
        Context context = AppContext.applicationContext;
        File logsDir = context != null ? LogFileUtil.getLogsDir(context) : null;
        File[] files = logsDir != null ? logsDir.listFiles() : null;
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
