/*
 * Checked exception that carries only a message, with no cause.
 */
package com.mimezo.result;

public final class ChainException extends Exception {
    public ChainException(String s) {
        super(s);
    }
}
