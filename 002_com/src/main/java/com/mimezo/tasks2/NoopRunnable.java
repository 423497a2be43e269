package com.mimezo.tasks2;

/**
 * Runnable whose run method returns at once without any effect.
 */
public final class NoopRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
