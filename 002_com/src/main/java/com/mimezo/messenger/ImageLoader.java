package com.mimezo.messenger;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * The image loader's part that the schema's photo objects call: the bitmap of the small thumbnail
 * a photo carries inline. No file here says how a stripped thumbnail is completed, so the bytes are
 * decoded as they come ({@code null} when they are no whole image); {@code filter} names how the
 * bitmap is drawn, not how it is read.
 */
public class ImageLoader {

    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    /**
     * A receiver reads its picture from this device's file as the image is set, so loading it is
     * telling its delegate what it holds.
     */
    public void loadImageForImageReceiver(ImageReceiver imageReceiver) {
        imageReceiver.onImageLoaded();
    }

    public static Bitmap getStrippedPhotoBitmap(byte[] photoBytes, String filter) {
        return BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length);
    }
}
