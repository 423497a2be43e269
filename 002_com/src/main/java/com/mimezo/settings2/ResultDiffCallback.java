/*
 * Compares positions in an old and a new list for a diff, with mode choosing what makes two
 * entries the same item. b compares a key that depends on mode, a compares whole entries with
 * Intrinsics.areEqual, and d and e give the new and old list sizes. SearchUpdateTask uses mode 0
 * for settings rows and mode 2 for country rows.
 */
package com.mimezo.settings2;

import com.mimezo.in.j;
import com.mimezo.k1.z;
import com.mimezo.schema.Contact;
import com.mimezo.search.SearchMatch;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ResultDiffCallback extends z {
    /**
     * 0 compares SearchMatch index, 1 compares Contact userId, and any other value compares
     * runtime classes.
     */
    public final int mode;
    public final ArrayList newItems;
    public final ArrayList oldItems;

    public ResultDiffCallback(ArrayList oldItems, ArrayList newItems, int i) {
        this.mode = i;
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public final boolean b(int oldItemPosition, int newItemPosition) {
        Object oldItem = j.s(oldItemPosition, this.oldItems);
        Object newItem = j.s(newItemPosition, this.newItems);
        switch (this.mode) {
            case 0:
                // Entries with equal index count as the same item even when other fields differ,
                // and two null entries match.
                return Intrinsics.areEqual((SearchMatch) oldItem != null ? Integer.valueOf(((SearchMatch) oldItem).index) : null, (SearchMatch) newItem != null ? Integer.valueOf(((SearchMatch) newItem).index) : null);
            case 1:
                Contact contact = (Contact) oldItem;
                Long oldId = contact != null ? Long.valueOf(contact.userId) : null;
                Contact contact2 = (Contact) newItem;
                return Intrinsics.areEqual(oldId, contact2 != null ? Long.valueOf(contact2.userId) : null);
            default:
                // Items count as the same when both are missing or both are of one class
                if (oldItem == null && newItem == null) {
                    return true;
                }
                if ((oldItem != null && newItem == null) || (oldItem == null && newItem != null)) {
                    return false;
                }
                // Two String entries match here even with different text; whether their contents
                // changed is checked in a.
                Class<?> cls = oldItem != null ? oldItem.getClass() : null;
                Class<?> cls2 = newItem != null ? newItem.getClass() : null;
                return Intrinsics.areEqual(cls, cls2);
        }
    }

    @Override
    public final boolean a(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(j.s(oldItemPosition, this.oldItems), j.s(newItemPosition, this.newItems));
    }

    @Override
    public final int d() {
        return this.newItems.size();
    }

    @Override
    public final int e() {
        return this.oldItems.size();
    }
}
