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

    public static void logMessage(String message) {
        Log.d(TAG, message);
    }

    /**
     * An event of the Java event classes (com.mimezo.events) for the account, written to the app
     * log with its parameters: nothing in this app sends those events on to the analytics.
     */
    public static void sendEvent(com.mimezo.tasks.Action event, int account) {
        Log.i(TAG, "event " + event.getName() + " (account " + account + "): " + (event.getParams() != null ? event.getParams().getValue() : null));
    }

    /** A dialog id above 0 is a user's chat. */
    public static boolean isUserDialog(long dialogId) {
        return dialogId > 0;
    }

    /** A dialog id below 0 is a group's or a channel's (minus its id). */
    public static boolean isChatDialog(long dialogId) {
        return dialogId < 0;
    }
}
