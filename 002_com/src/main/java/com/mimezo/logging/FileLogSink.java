package com.mimezo.logging;

import android.content.Context;

import com.mimezo.dispatch3.ActionRunner;
import com.mimezo.async.CoroutineScope;
import com.mimezo.async.Dispatchers;
import com.mimezo.coroutines.CoroutineContext;
import com.mimezo.datetime.DateFormatter;
import com.mimezo.dispatch.CoroutineContexts;
import com.mimezo.dispatch.CoroutineDispatcher;
import com.mimezo.tasks2.AppContext;
import com.mimezo.util2.DeviceReport;
import com.mimezo.util2.LogFileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Owns one log file per name. The scope it supplies has an empty coroutine context.
 */
public final class FileLogSink implements CoroutineScope {
    public volatile ActionRunner textWriter;
    public final String fileName;
    public final AtomicBoolean opened;


    public FileLogSink(String string) {
        this.fileName = string;
        this.opened = new AtomicBoolean(false);
        this.open();
    }

    /**
     * Synchronized, so a caller that finds the sink claimed waits until the writer is set instead
     * of reading null. The flag is released only when there is no app context, so a later call can
     * retry. A failed attempt, or one with no logs directory, leaves the flag set and textWriter
     * null for good.
     */
    public final synchronized void open() {
        try {
            if (!this.opened.getAndSet(true)) {
                Context context = AppContext.applicationContext;
                if (context == null) {
                    this.opened.set(false);
                    return;
                }
                try {
                    File logsDir = LogFileUtil.getLogsDir(context);
                    if (logsDir != null) {
                        File logFile = LogFileUtil.createLogFile(logsDir, this.fileName);
                        logFile.createNewFile();
                        // FileOutputStream without append truncates the file, so each open starts
                        // a fresh log with its header.
                        FileOutputStream stream = new FileOutputStream(logFile);
                        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(stream);
                        DateFormatter sdf = (DateFormatter) DateFormatter.cache.getInstance("dd.MM.yyyy HH:mm:ss", null);
                        outputStreamWriter.write("-----start log " + sdf.format(System.currentTimeMillis()) + "-----\n");
                        outputStreamWriter.write(DeviceReport.buildDeviceReport(context));
                        outputStreamWriter.flush();
                        this.textWriter = new ActionRunner(logFile, outputStreamWriter);
                        return;
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        CoroutineDispatcher dispatcher = Dispatchers.Default;
        return CoroutineContexts.EMPTY;
    }
}
