package com.mimezo.messenger;

import com.mimezo.core.logging.Logger;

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

    public static void e(String message, Throwable e) {
        if (BuildVars.LOGS_ENABLED) {
            Logger.Companion.getDefault().e(message, e);
        }
    }
}
