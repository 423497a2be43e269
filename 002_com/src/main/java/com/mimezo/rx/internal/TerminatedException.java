/*
 * Throwable that carries an int code alongside its message.
 */
package com.mimezo.rx.internal;

public final class TerminatedException extends Throwable {
    public final int code;

    public TerminatedException(String message, int code) {
        super(message);
        this.code = code;
    }

    // Stack trace is never captured
    @Override
    public Throwable fillInStackTrace() {
        int code = this.code;
        return this;
    }
}
