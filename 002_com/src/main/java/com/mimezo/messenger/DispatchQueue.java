package com.mimezo.messenger;

import com.mimezo.tasks2.LooperThread;

/**
 * A named background thread that runs the runnables posted to it one after another: the project's
 * own {@link LooperThread} under the names the messenger's callers use.
 */
public class DispatchQueue extends LooperThread {

    public DispatchQueue(String name) {
        super(name, true);
    }

    public boolean postRunnable(Runnable runnable) {
        return post(runnable);
    }

    public boolean postRunnable(Runnable runnable, long delay) {
        return postDelayed(runnable, delay);
    }

    /** Drops the runnable if it has not started yet. */
    public void cancelRunnable(Runnable runnable) {
        removeCallback(runnable);
    }
}
