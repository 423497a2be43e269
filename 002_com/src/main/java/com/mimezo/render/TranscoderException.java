/*
 * Unchecked exception that carries only a message string.
 */
package com.mimezo.render;

public final class TranscoderException extends RuntimeException {
    public TranscoderException(String message) {
        super(message);
    }
}
