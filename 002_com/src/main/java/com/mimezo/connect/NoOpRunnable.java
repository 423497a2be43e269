/*
 * A shared Runnable whose run does nothing, for callers that need a Runnable but have no work.
 */
package com.mimezo.connect;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    public final void run() {}
}
