/*
 * Mutable pair of pts and ptsCount, compared and hashed together.
 */
package com.mimezo.model;

import androidx.annotation.NonNull;

public final class UpdatesItem {
    public int pts;
    public int ptsCount;

    public UpdatesItem() {}
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UpdatesItem)) return false;
        UpdatesItem that = (UpdatesItem) obj;
        if (pts != that.pts) return false;
        if (ptsCount != that.ptsCount) return false;
        return true;
    }


    @Override
    public int hashCode() {
        // Hash is 31*pts + ptsCount, so pts 10 with count 2 gives 312; different pairs can
        // collide, e.g. pts 0 with count 312 also gives 312.
        int result = pts;
        result = 31 * result + ptsCount;
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "UpdatesItemCustom(" +
                "pts=" + pts + ", " +
                "ptsCount=" + ptsCount + ')';
    }

}
