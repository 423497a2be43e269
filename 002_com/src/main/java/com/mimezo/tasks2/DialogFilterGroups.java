/*
 * Value-style dialog filter for groups, made of a hide flag, an id and a pinned-id list, with
 * equality, hashing and text built from those three. The type is fixed to FilterType.Groups and
 * takes no part in equals or hashCode.
 */
package com.mimezo.tasks2;

import com.mimezo.collection.PinnedIdList;
import kotlin.jvm.internal.Intrinsics;

public final class DialogFilterGroups extends DialogFilter implements WallpaperType {
    
    /**
     * Can be changed through setHide. Because it takes part in equals and hashCode, changing it
     * also changes the object's hash.
     */
    public boolean hide;

    public final int id;

    
    public final PinnedIdList pinnedIds;

    public final FilterType type = FilterType.Groups;

    public DialogFilterGroups(boolean hide, int i, PinnedIdList pinnedIdList) {
        this.hide = hide;
        this.id = i;
        this.pinnedIds = pinnedIdList;
    }

    @Override
    public final void setHide(boolean z) {
        this.hide = z;
    }

    @Override
    public final boolean isHide() {
        return this.hide;
    }

    @Override
    public final int getId() {
        return this.id;
    }

    @Override
    public final PinnedIdList getPinnedIds() {
        return this.pinnedIds;
    }

    @Override
    public final FilterType getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DialogFilterGroups)) {
            return false;
        }
        DialogFilterGroups dialogFilterGroups = (DialogFilterGroups) other;
        return this.hide == dialogFilterGroups.hide && this.id == dialogFilterGroups.id && Intrinsics.areEqual(this.pinnedIds, dialogFilterGroups.pinnedIds);
    }

    @Override
    public final int hashCode() {
        // Uses 1231 or 1237 for the flag, as Boolean.hashCode does. For example, hide=true and
        // id=5 give (1231*31+5)*31 = 1183146 plus the list's hash.
        return ((((this.hide ? 1231 : 1237) * 31) + this.id) * 31) + this.pinnedIds.hashCode();
    }

    @Override
    public final String toString() {
        return "DialogFilterGroups(hide=" + this.hide + ", id=" + this.id + ", pinnedIds=" + this.pinnedIds + ")";
    }
}
