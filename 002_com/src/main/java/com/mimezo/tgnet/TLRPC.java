package com.mimezo.tgnet;

import com.mimezo.location4.FileLocation;

/**
 * The schema's objects that the avatar picker hands on and no other class holds: a photo size of a
 * picture saved on this device. The file it names is {@link com.mimezo.messenger.ImageLocation}'s
 * local file of {@code location}.
 */
public class TLRPC {

    /** One saved size of a picked photo: its size letter, pixel size, byte count and file. */
    public static class PhotoSize {
        public String type;
        public int w;
        public int h;
        public int size;
        public FileLocation location;
    }
}
