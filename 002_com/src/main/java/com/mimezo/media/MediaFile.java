/*
 * Picks a parser for a media file by looking at its header. The first eight bytes are read through
 * a short-lived random-access handle. A new buffered stream over the whole file is then handed,
 * still open, to the chosen parser.
 */
package com.mimezo.media;

import android.graphics.Bitmap;

import com.mimezo.mp3.Mp3File;
import com.mimezo.mp4.Mp4File;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.RandomAccessFile;

public abstract class MediaFile {

    public String durationString;
    public long duration;
    public String artist;
    public String album;
    public String title;
    public short width;
    public String genre;
    public String comment;
    public short height;
    public String year;
    public String composer;
    public String codec;
    public Bitmap cover;
    public Bitmap thumbnail;

    public static MediaFile parse(final File file) {
        try {
            byte[] magic = new byte[12];
            RandomAccessFile raf = new RandomAccessFile(file, "r");
            try {
                // readFully throws if the file has fewer than eight bytes, and the catch below
                // turns that into null.
                raf.readFully(magic, 0, 8);
            } finally {
                raf.close();
            }
            final BufferedInputStream is = new BufferedInputStream(new FileInputStream(file));
            // Bytes 4 to 7 spelling "ftyp" send the file to Mp4File, and this is checked before
            // the name, so even a file ending in "mp3" with that header goes to Mp4File.
            if (magic[4] == 'f' && magic[5] == 't' && magic[6] == 'y' && magic[7] == 'p') {
                return new Mp4File(is);
            } else if (file.getAbsolutePath().endsWith("mp3")) {
                return new Mp3File(is, file.length());
            } else {
                is.close();
                return null;
            }
        } catch (Exception e) {
            // Any exception is reported as null, whether it comes from opening, reading or a
            // parser constructor.
            return null;
        }
    }
}
