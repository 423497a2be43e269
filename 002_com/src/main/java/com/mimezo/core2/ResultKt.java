/*
 * Unwraps the throwable from a Failure; any other argument, null included, yields null.
 */
package com.mimezo.core2;

import java.io.Serializable;

public abstract class ResultKt implements Serializable {
    public static final Throwable exceptionOrNull(Object arg) {
        if (arg instanceof Failure) {
            return ((Failure) arg).exception;
        }
        return null;
    }
}
