/*
 * Wraps one com.mimezo.m9.c value as a PlaceholderListener so the holder compares, hashes and
 * prints by that value. Two holders are equal exactly when their held values are equal or both
 * null, as tested by Kotlin's Intrinsics.areEqual.
 */
package com.mimezo.tasks2;

/**
 * Value wrapper. Equality is decided by com.mimezo.wn.h.a on the held values. hashCode throws
 * NullPointerException when cameraUpdate is null.
 */
public final class GoogleCameraUpdateHolder implements PlaceholderListener {

    public final com.mimezo.m9.c cameraUpdate;

    public GoogleCameraUpdateHolder(com.mimezo.m9.c cameraUpdate) {
        this.cameraUpdate = cameraUpdate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoogleCameraUpdateHolder)) {
            return false;
        }
        GoogleCameraUpdateHolder googleCameraUpdateHolder = (GoogleCameraUpdateHolder) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.cameraUpdate, googleCameraUpdateHolder.cameraUpdate);
    }

    @Override
    public final int hashCode() {
        return this.cameraUpdate.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label reads GoogleCameraUpdate, without the Holder suffix.
        return "GoogleCameraUpdate(cameraUpdate=" + this.cameraUpdate + ")";
    }
}
