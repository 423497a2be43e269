/*
 * Abstract cancellation signal that reports whether cancellation was requested and accepts a
 * Runnable through register.
 */
package com.mimezo.tasks3;

public abstract class CancellationToken {
    public abstract boolean isCancellationRequested();

    public abstract CancellationToken register(Runnable runnable);
}
