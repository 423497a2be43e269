/*
 * Extends FileInputStream so every chunk read goes through CtrCipher, with a key and IV taken from
 * a separate key file. It tracks the file offset so that skips and partial reads stay aligned.
 * decryptFromFile applies the same processing to an in-memory buffer that is taken to start at
 * offset 0.
 */
package com.mimezo.cipher;

import com.mimezo.crypto.CtrCipher;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class EncryptedFileInputStream extends FileInputStream {
    public final byte[] key;
    public final byte[] iv;
    public int position;

    public EncryptedFileInputStream(File file, File keyFile) throws IOException {
        super(file);
        this.key = new byte[32];
        this.iv = new byte[16];

        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(keyFile, "r");
            raf.read(this.key, 0, 32);
            raf.read(this.iv, 0, 16);
        } catch (IOException e) {
            close();
            throw e;
        } finally {
            if (raf != null) {
                raf.close();
            }
        }

    }

    @Override
    public final int read(byte[] byteArray, int n, int n2) throws IOException {
        int n3 = super.read(byteArray, n, n2);
        if (n3 > 0) {
            CtrCipher.process(byteArray, this.key, this.iv, n, n3, this.position);
            this.position += n3;
        }
        return n3;
    }

    @Override
    public final long skip(long n) throws IOException {
        long skipped = super.skip(n);
        // Advances by the count actually skipped, which may be less than n.
        this.position = (int) ((long) this.position + skipped);
        return skipped;
    }

    public static void decryptFromFile(byte[] b, int length, File encryptedFile) throws IOException {
        byte[] key = new byte[32];
        byte[] iv = new byte[16];
        // Key and IV come from the first 48 bytes of the given file itself.
        RandomAccessFile raf = new RandomAccessFile(encryptedFile, "r");
        try {
            raf.read(key, 0, 32);
            raf.read(iv, 0, 16);
        } finally {
            raf.close();
        }
        CtrCipher.process(b, key, iv, 0, length, 0);
    }

}
