/*
 * Error with a fixed default message; the int constructor ignores its argument.
 */
package com.mimezo.core2;

public final class NotImplementedError extends Error {
    public NotImplementedError(int i) {
        super("An operation is not implemented.");
    }

    public NotImplementedError(String str) {
        super(str);
    }
}
