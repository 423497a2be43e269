/*
 * Sorts wallpapers, first unwrapping any LockedChatFragment to its wallPaper. The preferred
 * wallpaper comes first, then one fixed slug unless preferSpecial is set, and then the rest are
 * ordered by their dark flag. A pair where either side is not a WallPaperItem compares as equal.
 */
package com.mimezo.chatui;

import com.mimezo.schema.WallPaperItem;

import java.util.Comparator;

public final class ChatOrderComparator implements Comparator {
    public final long preferredId;
    public final String preferredName;
    public final boolean preferSpecial;

    public ChatOrderComparator(long j, String str, boolean z) {
        this.preferredId = j;
        this.preferredName = str;
        this.preferSpecial = z;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        if (obj instanceof LockedChatFragment) {
            obj = ((LockedChatFragment) obj).wallPaper;
        }
        if (obj2 instanceof LockedChatFragment) {
            obj2 = ((LockedChatFragment) obj2).wallPaper;
        }
        if (obj instanceof WallPaperItem) {
            WallPaperItem wallPaperItem = (WallPaperItem) obj;
            String slug = wallPaperItem.slug;
            if (obj2 instanceof WallPaperItem) {
                WallPaperItem wallPaperItem2 = (WallPaperItem) obj2;
                String str = wallPaperItem2.slug;
                boolean z = wallPaperItem2.dark;
                long j = this.preferredId;
                // A non-zero preferredId matches by id and ignores preferredName. With an id of 0,
                // preferredName is compared against both slugs, so it must not be null in that
                // case.
                if (j != 0) {
                    if (wallPaperItem.id == j) {
                        return -1;
                    }
                    if (wallPaperItem2.id == j) {
                        return 1;
                    }
                } else {
                    if (this.preferredName.equals(slug)) {
                        return -1;
                    }
                    if (this.preferredName.equals(str)) {
                        return 1;
                    }
                }
                boolean z2 = this.preferSpecial;
                // When preferSpecial is false, the wallpaper with this fixed slug sorts right
                // after the preferred one and ahead of every other.
                if (!z2) {
                    if ("qeZWES8rGVIEAAAARfWlK1lnfiI".equals(slug)) {
                        return -1;
                    }
                    if ("qeZWES8rGVIEAAAARfWlK1lnfiI".equals(str)) {
                        return 1;
                    }
                }
                boolean z3 = wallPaperItem.dark;
                // Items differing in darkness are ordered by preferSpecial
                if ((!z3 || !z) && (z3 || z)) {
                    // Example: the first is dark and the second light. With preferSpecial true
                    // this gives -1, so dark comes first. With preferSpecial false it gives 1, so
                    // light comes first. The reversed pair mirrors this.
                    if (z3 && !z ? z2 : !z2) {
                        return -1;
                    }
                    return 1;
                }
                // Two wallpapers of the same darkness that match no preference tie.
                return 0;
            }
        }
        return 0;
    }
}
