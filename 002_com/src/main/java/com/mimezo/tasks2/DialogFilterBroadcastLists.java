/*
 * Dialog filter value whose type is fixed to BroadcastLists, holding a mutable hide flag, an id
 * and a pinned-id list. equals and hashCode use hide, id and pinnedIds but not filterType, which
 * is the same for every instance.
 */
package com.mimezo.tasks2;

import com.mimezo.lists.PinnedIdList;

public final class DialogFilterBroadcastLists extends DialogFilter implements WallpaperType {

    public boolean hide;
    public final int id;

    public final PinnedIdList pinnedIds;

    public final FilterType filterType = FilterType.BroadcastLists;

    public DialogFilterBroadcastLists(boolean hide, int id, PinnedIdList pinnedIds) {
        this.hide = hide;
        this.id = id;
        this.pinnedIds = pinnedIds;
    }

    @Override
    public void setHide(boolean hide) {
        this.hide = hide;
    }

    @Override
    public boolean isHide() {
        return hide;
    }

    @Override
    public final int getId() {
        return this.id;
    }

    @Override
    public final PinnedIdList getPinnedIds() {
        return pinnedIds;
    }

    @Override
    public final FilterType getFilterType() {
        return filterType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialogFilterBroadcastLists)) {
            return false;
        }
        DialogFilterBroadcastLists dialogFilterBroadcastLists = (DialogFilterBroadcastLists) obj;
        if (this.hide != dialogFilterBroadcastLists.hide) {
            return false;
        }
        if (this.id != dialogFilterBroadcastLists.id) {
            return false;
        }
        // Intrinsics.areEqual is a null-safe equals, so two null lists count as equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.pinnedIds, dialogFilterBroadcastLists.pinnedIds);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the hashes Boolean gives true and false. Example: hide true and id 5
        // give (1231*31+5)*31 = 1183146, plus pinnedIds.hashCode(). Because setHide can change
        // hide, the hash changes with it. pinnedIds must be non-null here.
        return this.pinnedIds.hashCode() + ((((this.hide ? 1231 : 1237) * 31) + this.id) * 31);
    }

    @Override
    public final String toString() {
        return "DialogFilterBroadcastLists(hide=" + this.hide + ", id=" + this.id + ", pinnedIds=" + this.pinnedIds + ")";
    }
}
