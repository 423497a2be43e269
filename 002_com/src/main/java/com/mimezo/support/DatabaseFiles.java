/*
 * Deletes a database file and its -wal and -shm companions, each through deleteFile, which catches
 * every Throwable so one failed deletion does not stop the others.
 */
package com.mimezo.support;

import com.mimezo.logging.AndroidLogger;
import com.mimezo.messenger.BuildVars;

import java.io.File;

public abstract class DatabaseFiles {
    /**
     * databaseFile must not be null: deleteFile would catch the error, but getAbsolutePath below
     * would throw.
     */
    public static final void deleteDatabaseFiles(File databaseFile) {
        deleteFile(databaseFile);
        // Companion names append the suffix to the absolute path, so x.db becomes x.db-wal.
        deleteFile(new File(databaseFile.getAbsolutePath() + "-wal"));
        deleteFile(new File(databaseFile.getAbsolutePath() + "-shm"));
    }

    public static final void deleteFile(File file) {
        // Never throws. Any error is reported only when BuildVars.LOGS_ENABLED is set, and the result
        // of delete is ignored.
        try {
            if (file.exists()) {
                file.delete();
                boolean isPrintingDebugLog = BuildVars.LOGS_ENABLED;
            } else if (BuildVars.LOGS_ENABLED) {
            }
        } catch (Throwable e) {
            if (BuildVars.LOGS_ENABLED) {
                AndroidLogger.defaultLogger.reportException("Unable to delete database file.", e);
            }
        }
    }
}
