package com.mimezo.tasks2;

import android.util.Log;

/**
 * The app log for plain Java callers.
 */
public final class Logger2 {

    private static final String TAG = "msgr";

    private Logger2() {
    }

    public static void logException(Throwable e) {
        Log.e(TAG, "", e);
    }
}
