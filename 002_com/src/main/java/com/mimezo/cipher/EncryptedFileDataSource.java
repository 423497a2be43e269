/*
 * Serves a local file through the DataSource contract and runs each read's bytes through
 * CtrCipher, using a key and IV loaded from a companion file in the app cache directory. open
 * loads the key material, seeks to the requested position and sets how many bytes may be read.
 * read fills the caller's buffer, processes it in place at the current file offset and counts down
 * bytesRemaining. close releases the file. position and bytesRemaining carry over between calls,
 * so open must come before read.
 */
package com.mimezo.cipher;

import android.net.Uri;

import com.mimezo.BytesRecord.DataSource;
import com.mimezo.BytesRecord.DataSpec;
import com.mimezo.crypto.CtrCipher;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.FileUtils;
import com.mimezo.tasks2.LooperThread;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class EncryptedFileDataSource extends DataSource {
    public RandomAccessFile file;
    public Uri uri;
    public long bytesRemaining;
    public boolean opened;
    public byte[] key = new byte[32];
    public byte[] iv = new byte[16];
    /**
     * File offset of the next byte to be read; it is passed to CtrCipher so processing matches the
     * byte's place in the file, not its place in the buffer.
     */
    public int position;

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final long open(DataSpec dataSpec) throws DataSourceException {
        try {
            this.uri = dataSpec.uri;
            File file = new File(dataSpec.uri.getPath());
            String string = file.getName();
            LooperThread looperThread = FileUtils.fileQueue;
            // Key and IV are stored in the cache directory next to the file name.
            File keyFile = new File(AppContext.applicationContext.getCacheDir(), (string + ".key"));
            // The first 32 bytes of the key file fill key and the next 16 fill iv.
            RandomAccessFile keyraf = new RandomAccessFile(keyFile, "r");
            try {
                keyraf.read(this.key);
                keyraf.read(this.iv);
            } finally {
                keyraf.close();
            }
            this.file = new RandomAccessFile(file, "r");
            this.file.seek(dataSpec.position);
            this.position = (int) dataSpec.position;
            // A length of -1 means read to the end of the file: position 100 in a 1000-byte file
            // gives 900. A position past the end, such as 200 in a 100-byte file, gives -100 and
            // fails just below.
            this.bytesRemaining = dataSpec.length == (long) -1 ? this.file.length() - dataSpec.position : dataSpec.length;
            if (this.bytesRemaining < 0L) {
                throw new EOFException();
            }
        } catch (IOException e) {
            throw new DataSourceException(e);
        }
        // Set only after open succeeds, so a close after a failed open skips transferEnded.
        this.opened = true;
        this.transferStarted(dataSpec);
        return this.bytesRemaining;
    }

    @Override
    public final int read(byte[] buf, int n, int n2) throws DataSourceException {
        int n3 = 0;
        if (n2 == 0) {
            return 0;
        }
        if (this.bytesRemaining == 0L) {
            return -1;
        }
        try {
            // Never reads past bytesRemaining: with 10 bytes left and a 4096-byte request, at most
            // 10 bytes are read.
            int bytesRead = this.file.read(buf, n, (int) Math.min(this.bytesRemaining, n2));
            if (bytesRead < 0) {
                return -1;
            }
            CtrCipher.process(buf, key, iv, n, bytesRead, position);
            this.position+=bytesRead;
            n3 = bytesRead;
        } catch (IOException e) {
            throw new DataSourceException(e);
        }
        if (n3 > 0) {
            this.bytesRemaining -= (long) n3;
            this.bytesTransferred(n3);
        }
        return n3;
    }

    @Override
    public final void close() throws DataSourceException {

        this.uri = null;
        this.position = 0;
        try {
            if (this.file != null) {
                this.file.close();
            }
        } catch (IOException e) {
            throw new DataSourceException(e);
        } finally {
            this.file = null;
            if (this.opened) {
                this.opened = false;
                this.transferEnded();
            }
        }
    }

    public EncryptedFileDataSource(boolean transferListener) {
        super(transferListener);
    }
}
