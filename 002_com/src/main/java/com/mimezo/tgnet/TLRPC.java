package com.mimezo.tgnet;

import com.mimezo.net.schema.Photo;
import com.mimezo.net.schema.PhotoItem;

/**
 * The schema's objects that the avatar picker hands on and no other class holds: a photo size of a
 * picture saved on this device. The file it names is {@link com.mimezo.messenger.ImageLocation}'s
 * local file of {@code location}.
 */
public class TLRPC {

    /** The file of one size of a photo, as the photo's customs name them. */
    public static class FileLocation {
        /**
         * The location of {@code size} of {@code photo}: volume id minus the photo's id, local id
         * the size letter's code (as UserProfilePhotoItemCustom keys a profile photo's sizes).
         */
        public static com.mimezo.location4.FileLocation create(Photo photo, com.mimezo.net.schema.PhotoSize size) {
            com.mimezo.location4.FileLocation location = new com.mimezo.location4.FileLocation(0);
            location.volumeId = -photo.getId();
            location.localId = size.getType().isEmpty() ? 0 : size.getType().charAt(0);
            if (photo instanceof PhotoItem) {
                location.dcId = ((PhotoItem) photo).getDcId();
                location.fileReference = ((PhotoItem) photo).getFileReference();
            }
            return location;
        }
    }

    /** One saved size of a picked photo: its size letter, pixel size, byte count and file. */
    public static class PhotoSize {
        public String type;
        public int w;
        public int h;
        public int size;
        public com.mimezo.location4.FileLocation location;
    }
}
