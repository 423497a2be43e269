/*
 * Source of encrypt and decrypt handlers; either getter may fail with CryptoException.
 */
package com.mimezo.crypto2;

import com.mimezo.crypto.CryptoException;

public interface CryptoProvider {
    EncryptHandler getEncryptHandler() throws CryptoException;

    DecryptHandler getDecryptHandler() throws CryptoException;
}
