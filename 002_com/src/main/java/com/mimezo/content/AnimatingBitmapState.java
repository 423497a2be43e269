/*
 * Holds the old and new bitmaps of an image transition plus a mutable progress that starts at 0,
 * as one BitmapState; equality, hashing and toString all cover these three fields.
 */
package com.mimezo.content;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatingBitmapState implements BitmapState {
    public final Bitmap newBitmap;
    public final Bitmap oldBitmap;
    public float progress;

    public AnimatingBitmapState(Bitmap oldBitmap, Bitmap newBitmap) {
        this.oldBitmap = oldBitmap;
        this.newBitmap = newBitmap;
        this.progress = 0f;
    }

    /**
     * A null oldBitmap is compared null-safely. Progress uses Float.compare, so NaN equals NaN,
     * but 0.0 and -0.0 differ.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnimatingBitmapState)) {
            return false;
        }
        AnimatingBitmapState state = (AnimatingBitmapState) other;
        if (!Intrinsics.areEqual(oldBitmap, state.oldBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(newBitmap, state.newBitmap)) {
            return false;
        }
        return Float.compare(progress, state.progress) == 0;
    }

    /**
     * A null oldBitmap hashes as 0, while newBitmap is expected to be non-null. Example: hashes 2
     * and 3 with progress 0 give (3 + 2*31)*31 + 0 = 2015.
     */
    @Override
    public final int hashCode() {
        int oldBitmapHash = (oldBitmap == null) ? 0 : oldBitmap.hashCode();
        return Float.floatToIntBits(progress) + ((newBitmap.hashCode() + (oldBitmapHash * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Animating(oldBitmap=" + oldBitmap + ", newBitmap=" + newBitmap + ", progress=" + progress + ")";
    }
}
