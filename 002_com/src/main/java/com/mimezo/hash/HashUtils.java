package com.mimezo.hash;

import android.text.TextUtils;

import com.mimezo.homecountry.HexCodec;
import com.mimezo.homecountry.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Some Encryption tools
 *
 * <ul>
 *     <li>sha256</li>
 *     <li>file sha256</li>
 *     <li>pbkdf2</li>
 * </ul>
 *
 */
public abstract class HashUtils {
    /**
     * The lists the algorithm name is checked against before hashing. verifyFileSha256 consults
     * safeAlgorithms, and sha256Hex consults allowedAlgorithms.
     */
    public static final String[] safeAlgorithms = new String[]{"SHA-256", "SHA-384", "SHA-512"};
    public static final String[] allowedAlgorithms = new String[]{"SHA-256", "SHA-384", "SHA-512"};

    /**
     * Create a PBKDF2 hash
     * @param password clear text password
     * @param salt salt as bytes
     * @param byteArrayLength bit length of hash
     * @param useSHA256 true=SHA256 or false=SHA1
     * @return PBKDF2 hash as bytes[]
     */
    public static byte[] pbkdf2(char[] password, byte[] salt, int byteArrayLength, boolean useSHA256){
        byte[] mResult = null;

        try {
            // The iteration count is fixed at 10000. The length argument is PBEKeySpec's key
            // length in bits, so 256 yields a 32-byte result. PBEKeySpec rejects a null or empty
            // salt, or a negative length, with IllegalArgumentException, which propagates to the
            // caller.
            PBEKeySpec mKeySpec = new PBEKeySpec(password, salt, 10000, byteArrayLength);

            SecretKeyFactory mKey;

            if(useSHA256)
                mKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
            else
                mKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");

            mResult = mKey.generateSecret(mKeySpec).getEncoded();
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            Logger.error("PBKDF2", "pbkdf exception : " + e.getMessage());
            // Failure is signalled by an empty array rather than null, so callers must check the
            // length.
            mResult = new byte[0];
        }
        return mResult;
    }

    /**
     * generate SHA-256 hash for string
     */
    public static String sha256Hex(String content) {
        boolean isAllow = false;
        // Null or empty content returns an empty string rather than the hash of zero bytes.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty("SHA-256")) {
            Logger.error("SHA", "content or algorithm is null.");
            return "";
        }
        final int len = allowedAlgorithms.length;
        for (int i = 0; i < len; i++) {
            if (allowedAlgorithms[i].equals("SHA-256")) {
                isAllow = true;
                break;
            }
        }
        if (!isAllow) {
            Logger.error("SHA", "algorithm is not safe or legal");
            return "";
        }
        byte[] dataBytes = null;
        try {
            // Hashing the UTF-8 bytes makes the result independent of the platform default
            // charset. For example, "abc" hashes the three bytes 0x61 0x62 0x63.
            dataBytes = content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            dataBytes = new byte[0];
            Logger.error("SHA", "Error in generate SHA UnsupportedEncodingException");
        }
        byte[] result;
        if (dataBytes == null || TextUtils.isEmpty("SHA-256")) {
            Logger.error("SHA", "content or algorithm is null.");
            result = new byte[0];
        } else {
            isAllow = false;
            final int secondLength = allowedAlgorithms.length;
            for (int i = 0; i < secondLength; i++) {
                if (allowedAlgorithms[i].equals("SHA-256")) {
                    isAllow = true;
                    break;
                }
            }
            if (!isAllow) {
                Logger.error("SHA", "algorithm is not safe or legal");
                result = new byte[0];
            } else {
                try {
                    // MessageDigest.getInstance returns a new object on each call, so concurrent
                    // callers share no digest state.
                    MessageDigest instance = MessageDigest.getInstance("SHA-256");
                    instance.update(dataBytes);
                    result = instance.digest();
                } catch (NoSuchAlgorithmException e) {
                    result = new byte[0];
                    Logger.error("SHA", "Error in generate SHA NoSuchAlgorithmException");
                }
            }
        }
        return HexCodec.encodeHex(result);
    }

    /**
     * get file sha256 and check for input sha256
     */
    public static boolean verifyFileSha256(File file, String secretHex) {
        String localFileHash = null;
        MessageDigest mDigest = null;
        boolean isAllowed = false;
        int lenth;
        // An empty or null expected hash is rejected before any file I/O.
        if (TextUtils.isEmpty(secretHex)) {
            return false;
        }
        if (TextUtils.isEmpty("SHA-256")) {
            Logger.error("FileSHA256", "algorithm is empty or not safe");
            return secretHex.equalsIgnoreCase("");
        }
        lenth = safeAlgorithms.length;
        for (int i = 0; i < lenth; i++) {
            if (safeAlgorithms[i].equals("SHA-256")) {
                isAllowed = true;
                break;
            }
        }
        if (!isAllowed) {
            Logger.error("FileSHA256", "algorithm is empty or not safe");
            return secretHex.equalsIgnoreCase("");
        }
        // From here on secretHex is non-empty, so comparing it with an empty string yields false.
        // A missing or zero-length file therefore never verifies.
        if (file == null || !file.exists() || file.length() <= 0) {
            Logger.error("FileSHA256", "file is not valid");
            return secretHex.equalsIgnoreCase("");
        }
        FileInputStream fis = null;
        boolean fileLenthIsGreaterThanZero = false;
        try {
            mDigest = MessageDigest.getInstance("SHA-256");
            fis = new FileInputStream(file);
            // The file is read in 8 KB chunks so memory use stays constant whatever the file size.
            // read returns -1 at end of file, which ends the loop.
            byte[] buffer = new byte[8192];
            while (true) {
                lenth = fis.read(buffer);
                if (lenth <= 0) {
                    break;
                }
                mDigest.update(buffer, 0, lenth);
                fileLenthIsGreaterThanZero = true;
            }
            // localFileHash stays null when nothing was read or an exception occurred.
            // equalsIgnoreCase(null) returns false, so any read failure counts as a mismatch.
            if (fileLenthIsGreaterThanZero) {
                localFileHash = HexCodec.encodeHex(mDigest.digest());
            }
        } catch (NoSuchAlgorithmException e) {
            Logger.error("FileSHA256", "NoSuchAlgorithmException" + e.getMessage());
        } catch (IOException e2) {
            Logger.error("FileSHA256", "IOException" + e2.getMessage());
        } finally {
            // Closing in finally releases the stream on both the success path and the exception
            // path.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e4) {
                    Logger.error("IOUtil", "closeSecure IOException");
                }
            }
        }
        // The case-insensitive comparison accepts expected hex in either letter case.
        return secretHex.equalsIgnoreCase(localFileHash);
    }
}
