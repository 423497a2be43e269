/*
 * BitmapState holding one loaded bitmap; equality and hash depend on the bitmap alone, and
 * toString always reports loading=false.
 */
package com.mimezo.content;

import android.graphics.Bitmap;

public final class LoadedBitmapState implements BitmapState {
    public final Bitmap bitmap;

    public LoadedBitmapState(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Dereferences this.bitmap, so the wrapped bitmap must be non-null; the two bitmaps are
     * compared with Bitmap.equals.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadedBitmapState)) {
            return false;
        }
        return this.bitmap.equals(((LoadedBitmapState) other).bitmap);
    }

    @Override
    public final int hashCode() {
        // 1237 is the hash of the constant loading=false flag
        return this.bitmap.hashCode() * 31 + 1237;
    }

    @Override
    public final String toString() {
        return "Set(bitmap=" + this.bitmap + ", loading=false)";
    }
}
