package com.mimezo.filelog;

import com.mimezo.core.manager.LogsManager;

import java.io.File;

/**
 * The call's log files, as the upload of a call's logs names them (tl.helper.CallLogsUploadTask):
 * the engine's log and statistics are where the call's engine is told to write them
 * (core.manager.LogsManager); and the clearing of old archives.
 */
public final class FileLogger {

    private FileLogger() {
    }

    /** The call engine's log. */
    public static String getCallLogPath(long callId) {
        return LogsManager.INSTANCE.getLogFilePath(callId, false);
    }

    /** The engine's statistics, or with {@code events} its event log (no engine here is given one, so none is written). */
    public static String getCallDataPath(long callId, boolean events) {
        String stats = LogsManager.INSTANCE.getLogFilePath(callId, true);
        return events && stats != null ? new File(new File(stats).getParentFile(), callId + ".pb.bin").getAbsolutePath() : stats;
    }

    /** Deletes the files of {@code dir} last changed more than {@code days} days ago. */
    public static void deleteOldFiles(File dir, int days) {
        File[] files = dir.listFiles();
        long oldest = System.currentTimeMillis() - days * 24L * 60 * 60 * 1000;
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].lastModified() < oldest) {
                files[i].delete();
            }
        }
    }
}
