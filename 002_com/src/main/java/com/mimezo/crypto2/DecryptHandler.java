/*
 * Two-step decryption: from() takes input bytes and returns a handler, to() yields output or
 * throws.
 */
package com.mimezo.crypto2;

import com.mimezo.crypto.CryptoException;

public interface DecryptHandler {
    DecryptHandler from(byte[] data);

    byte[] to() throws CryptoException;
}
