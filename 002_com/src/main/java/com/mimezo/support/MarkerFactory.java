/*
 * Builds a FileLocation for a photo at a size, keyed by the negated photo id and the first letter
 * of the size type; it returns null when the photo, the type or the type string is missing.
 */
package com.mimezo.support;

import android.text.TextUtils;

import com.mimezo.location4.FileLocation;
import com.mimezo.schema.Photo;
import com.mimezo.schema.PhotoItem;
import com.mimezo.schema.PhotoSizeType;

public abstract class MarkerFactory {
    public static FileLocation createMarker(Photo photo, PhotoSizeType type) {
        if (photo == null || type == null) {
            return null;
        }
        String letter = type.getType();
        if (TextUtils.isEmpty(letter)) {
            return null;
        }
        FileLocation marker = new FileLocation(0);
        // Only a PhotoItem supplies dcId and fileReference; for other photos this method leaves
        // them unset.
        if (photo instanceof PhotoItem item) {
            marker.dcId = item.dcId;
            marker.fileReference = item.fileReference;
        }
        marker.volumeId = -photo.getId();
        // Stores the char code, so type "s" gives 115.
        marker.localId = letter.charAt(0);
        return marker;
    }
}
