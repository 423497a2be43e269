package com.mimezo.crypto;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-CTR over part of an encrypted file: the IV is the counter block of the file's first byte,
 * so a range read from the middle of the file starts from the keystream at that byte.
 */
public final class CtrCipher {

    private CtrCipher() {
    }

    /**
     * Encrypts or decrypts (the same in CTR) length bytes of data from offset in place; position
     * is where in the file those bytes stand.
     */
    public static void process(byte[] data, byte[] key, byte[] iv, int offset, int length, long position) {
        if (length <= 0) {
            return;
        }
        byte[] counter = iv.clone();
        long block = position / 16;
        for (int i = counter.length - 1, carry = 0; i >= 0 && (block != 0 || carry != 0); i--) {
            int sum = (counter[i] & 0xff) + (int) (block & 0xff) + carry;
            counter[i] = (byte) sum;
            carry = sum >> 8;
            block >>>= 8;
        }
        try {
            Cipher aes = Cipher.getInstance("AES/CTR/NoPadding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(counter));
            int skip = (int) (position % 16);
            if (skip > 0) {
                aes.update(new byte[skip]);
            }
            aes.update(data, offset, length, data, offset);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
