package com.mimezo.support;

import com.mimezo.logging.AndroidLogger;
import com.mimezo.tasks2.DebugFlags;

import java.io.File;

public abstract class DatabaseFiles {
    /**
     * Removes the database file together with its -wal and -shm companions, which SQLite keeps
     * beside it in write-ahead mode.
     */
    public static final void deleteDatabaseFiles(File databaseFile) {
        deleteFile(databaseFile);
        deleteFile(new File(databaseFile.getAbsolutePath() + "-wal"));
        deleteFile(new File(databaseFile.getAbsolutePath() + "-shm"));
    }

    public static final void deleteFile(File file) {
        // Never throws. Any error is reported only when DebugFlags.enabled is set, and the result
        // of delete is ignored.
        try {
            if (file.exists()) {
                file.delete();
                boolean isPrintingDebugLog = DebugFlags.enabled;
            } else if (DebugFlags.enabled) {
            }
        } catch (Throwable e) {
            if (DebugFlags.enabled) {
                AndroidLogger.defaultLogger.reportException("Unable to delete database file.", e);
            }
        }
    }
}
