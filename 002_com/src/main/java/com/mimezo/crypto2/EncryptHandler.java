/*
 * Two-step encryption: from() takes input bytes and returns a handler, to() yields output or
 * throws.
 */
package com.mimezo.crypto2;

import com.mimezo.crypto.CryptoException;

public interface EncryptHandler {
    EncryptHandler from(byte[] data);

    byte[] to() throws CryptoException;
}
