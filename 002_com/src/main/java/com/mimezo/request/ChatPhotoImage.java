package com.mimezo.request;

import android.graphics.drawable.BitmapDrawable;

import com.mimezo.location4.FileLocation;

/**
 * Image request of a chat photo: the main file's location, the thumbnail's location and the
 * decoded stripped thumbnail (schema.ChatPhotoItem builds it, chatui.ChatClickListener and
 * map.MapPins read its location).
 */
public final class ChatPhotoImage {
    public FileLocation location;
    public FileLocation thumbLocation;
    public BitmapDrawable drawable;

    /**
     * The arguments are not kept, as with FileLocation's. Fields start at null.
     */
    public ChatPhotoImage(int ignored, boolean ignoredFlag) {}
}
