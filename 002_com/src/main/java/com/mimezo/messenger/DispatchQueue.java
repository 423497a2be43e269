package com.mimezo.messenger;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A named background thread that runs the runnables posted to it one after another.
 */
public class DispatchQueue {

    private final Handler handler;

    public DispatchQueue(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public boolean postRunnable(Runnable runnable) {
        return handler.post(runnable);
    }

    public boolean postRunnable(Runnable runnable, long delay) {
        return handler.postDelayed(runnable, delay);
    }

    /** Drops the runnable if it has not started yet. */
    public void cancelRunnable(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
