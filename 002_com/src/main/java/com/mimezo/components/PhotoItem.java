/*
 * Holds a small and a big ChatPayload for one pager photo, with value equality over both fields.
 */
package com.mimezo.components;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tasks2.ChatPayload;

public final class PhotoItem {
    public final ChatPayload big;
    public final ChatPayload small;

    public PhotoItem(ChatPayload small, ChatPayload big) {
        this.small = small;
        this.big = big;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoItem)) {
            return false;
        }
        PhotoItem photoItem = (PhotoItem) obj;
        // Intrinsics.areEqual handles null on either side, then falls back to equals.
        if (!Intrinsics.areEqual(this.small, photoItem.small)) {
            return false;
        }
        return Intrinsics.areEqual(this.big, photoItem.big);
    }

    @Override
    public final int hashCode() {
        // Combines both payload hashes with the usual multiplier of 31, so items that are equal by
        // equals get the same hash.
        return this.big.hashCode() + (this.small.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PhotoItem(small=" + this.small + ", big=" + this.big + ")";
    }
}
