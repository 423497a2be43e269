package com.mimezo.messenger;

import com.mimezo.core.logging.Logger;
import com.mimezo.tasks2.AndroidUtilities;

/**
 * The app log for the Java callers: writes through the project's logger (Logger.default, its log
 * file and logcat) when logs are on.
 */
public final class FileLog {

    private FileLog() {
    }

    public static void d(String message) {
        if (BuildVars.LOGS_ENABLED) {
            Logger.Companion.getDefault().d(message);
        }
    }

    public static void w(String message) {
        if (BuildVars.LOGS_ENABLED) {
            Logger.Companion.getDefault().w(message);
        }
    }

    public static void e(String message) {
        if (BuildVars.LOGS_ENABLED) {
            Logger.Companion.getDefault().e(message);
        }
    }

    public static void e(Throwable e) {
        if (BuildVars.LOGS_ENABLED) {
            Logger.Companion.getDefault().e(e);
        }
    }

    /** Logs the error and, with logToAppCenter, hands it to the crash reports as well. */
    public static void e(Throwable e, boolean logToAppCenter) {
        e(e);
        if (logToAppCenter) {
            AndroidUtilities.appCenterLog(e);
        }
    }

    public static void e(String message, Throwable e) {
        if (BuildVars.LOGS_ENABLED) {
            Logger.Companion.getDefault().e(message, e);
        }
    }
}
