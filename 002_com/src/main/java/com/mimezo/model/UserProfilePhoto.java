/*
 * Mutable value grouping small and big photo locations with an optional decoded bitmap; all three
 * fields are nullable and each takes part in equals, hashCode and toString.
 */
package com.mimezo.model;

import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimezo.location4.FileLocation;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfilePhoto {
    @Nullable
    public FileLocation photoSmall;
    @Nullable
    public FileLocation photoBig;
    @Nullable
    public BitmapDrawable strippedBitmap;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UserProfilePhoto)) return false;
        UserProfilePhoto photo = (UserProfilePhoto) obj;
        if (!Intrinsics.areEqual(photoSmall, photo.photoSmall)) return false;
        if (!Intrinsics.areEqual(photoBig, photo.photoBig)) return false;
        // BitmapDrawable inherits Object.equals, so bitmaps match only by reference: two photos
        // with equal locations but separately created drawables are not equal.
        if (!Intrinsics.areEqual(strippedBitmap, photo.strippedBitmap)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int zero = 0;
        // Null fields contribute 0; with only photoBig set to an object hashing to h, the result
        // is (0*31 + h)*31 + 0 = 31*h.
        int result = photoSmall == null ? zero : photoSmall.hashCode();
        result = 31 * result + (photoBig == null ? zero : photoBig.hashCode());
        result = 31 * result + (strippedBitmap == null ? zero : strippedBitmap.hashCode());
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "UserProfilePhotoItemCustom(" +
                "photoSmall=" + photoSmall + ", " +
                "photoBig=" + photoBig + ", " +
                "strippedBitmap=" + strippedBitmap + ")";
    }

}
