package com.mimezo.crypto;

/**
 * Failure of a crypto handler (encrypt, decrypt, sign, verify), or of obtaining one; the message
 * tells what went wrong.
 */
public class CryptoException extends Exception {

    public CryptoException(String message) {
        super(message);
    }
}
