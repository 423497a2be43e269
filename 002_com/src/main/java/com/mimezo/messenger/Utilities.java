package com.mimezo.messenger;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's shared random sources: {@code random} where the value must not be guessable (message
 * and event ids), {@code fastRandom} where any value will do (flow ids, animations); and the
 * AES-IGE cipher of the app's own encrypted payloads.
 */
public class Utilities {

    public static final SecureRandom random = new SecureRandom();

    public static final Random fastRandom = new Random(random.nextLong());

    /** The queue the searches run on (see core.engine.SearchEngine). */
    public static final DispatchQueue searchQueue = new DispatchQueue("searchQueue");

    /** The queue for work on pictures off the UI thread (encoding a photo a web page asked for). */
    public static final DispatchQueue stageQueue = new DispatchQueue("stageQueue");

    /** The queue for small background work (a receiver's lookups in the account's storage). */
    public static final DispatchQueue globalQueue = new DispatchQueue("globalQueue");

    /** The queue for slow file work off the UI thread (reading a picture to upload). */
    public static final DispatchQueue cacheClearQueue = new DispatchQueue("cacheClearQueue");

    /** SHA-256 of length bytes of the array from offset. */
    public static byte[] computeSHA256(byte[] bytes, int offset, int length) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(bytes, offset, length);
            return digest.digest();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bytes as upper-case hex, two digits each. */
    public static String bytesToHex(byte[] bytes) {
        return com.mimezo.tasks2.ByteUtils.toHexString(bytes);
    }

    /**
     * AES-256 in IGE mode over {@code length} bytes of {@code buffer} from {@code offset}, in place.
     * {@code iv} holds the two 16-byte chaining blocks (previous cipher block, then previous plain
     * block); with {@code changeIv} it is left holding the last ones, so a next call continues.
     */
    public static void aesIgeEncryption(ByteBuffer buffer, byte[] key, byte[] iv, boolean encrypt, boolean changeIv, int offset, int length) {
        try {
            Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
            aes.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] xorBefore = new byte[16];
            byte[] xorAfter = new byte[16];
            System.arraycopy(iv, 0, encrypt ? xorBefore : xorAfter, 0, 16);
            System.arraycopy(iv, 16, encrypt ? xorAfter : xorBefore, 0, 16);
            // each block: out = AES(in ^ xorBefore) ^ xorAfter; encrypting, xorBefore is the previous
            // cipher block and xorAfter the previous plain one, decrypting the other way round
            byte[] in = new byte[16];
            byte[] x = new byte[16];
            for (int pos = offset; pos + 16 <= offset + length; pos += 16) {
                for (int i = 0; i < 16; i++) {
                    in[i] = buffer.get(pos + i);
                    x[i] = (byte) (in[i] ^ xorBefore[i]);
                }
                byte[] out = aes.doFinal(x);
                for (int i = 0; i < 16; i++) {
                    out[i] ^= xorAfter[i];
                    buffer.put(pos + i, out[i]);
                }
                xorBefore = out;
                xorAfter = in.clone();
            }
            if (changeIv) {
                System.arraycopy(encrypt ? xorBefore : xorAfter, 0, iv, 0, 16);
                System.arraycopy(encrypt ? xorAfter : xorBefore, 0, iv, 16, 16);
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
