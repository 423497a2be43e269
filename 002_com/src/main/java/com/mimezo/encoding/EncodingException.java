/*
 * Unchecked exception for encoding failures, with a message and an optional cause.
 */
package com.mimezo.encoding;

public final class EncodingException extends RuntimeException {
    public EncodingException(String str) {
        super(str);
    }

    public EncodingException(String str, Throwable th) {
        super(str, th);
    }
}
