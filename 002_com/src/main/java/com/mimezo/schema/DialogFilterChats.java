/*
 * Carries an id, a hide switch and an optional list of serializable items, written as a flags
 * word, the id and, only when the list is present, a vector of those items. The list's presence is
 * encoded in a flag bit so a reader can tell whether the vector follows. getSize follows the same
 * rule and adds the vector's bytes only for a non-null list. getItems returns the same list
 * instance that writeBody writes.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.Iterator;

public final class DialogFilterChats implements ItemList {
    public static final TypedObjectFactory CONSTRUCTOR = new TypedObjectFactory(19);
    public final boolean hide;
    public final int id;
    public final ArrayList pinnedPeers;

    public DialogFilterChats(int id, ArrayList pinnedPeers, boolean hide) {
        this.hide = hide;
        this.id = id;
        this.pinnedPeers = pinnedPeers;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        ArrayList arrayList = this.pinnedPeers;
        // bit 26 marks that pinned peers follow
        int flags = (this.hide ? 1 : 0) | (arrayList != null ? 67108864 : 0);
        // hide takes bit 0. The flags word must come before id and the vector because its bits say
        // whether the vector follows.
        stream.writeInt32(flags);
        stream.writeInt32(this.id);
        if (arrayList != null) {
            // Each element is cast to TlSerializable and written with its own write method, so a
            // non-serializable element throws ClassCastException.
            Iterator itA = Serializer.writeVectorHeader(arrayList, stream, 481674261);
            while (itA.hasNext()) {
                ((TlSerializable) itA.next()).write(stream);
            }
        }
    }

    @Override
    public ArrayList getItems() {
        return this.pinnedPeers;
    }

    @Override
    public int getSize() {
        ArrayList arrayList = this.pinnedPeers;
        int size = 0;
        if (arrayList != null) {
            // 8 bytes of vector overhead come before the elements and are counted only when the
            // list exists.
            int size2 = 8;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                size2 += ((TlSerializable) it.next()).getSize();
            }
            size = size2;
        }
        // 12 covers the 4-byte prefix, flags and id. Example: two elements of 12 bytes each give
        // 8+24+12 = 44, and a null list gives 12.
        return size + 12;
    }

    @Override
    public int getConstructorId() {
        return 1635466116;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DialogFilterChats)) {
            return false;
        }
        DialogFilterChats other = (DialogFilterChats) o;
        if (this.hide != other.hide) {
            return false;
        }
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pinnedPeers, other.pinnedPeers)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false. A null list adds
        // 0.
        int i = ((this.hide ? 1231 : 1237) * 31 + this.id) * 31;
        ArrayList arrayList = this.pinnedPeers;
        return i + (arrayList == null ? 0 : arrayList.hashCode());
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return com.mimezo.schema.ToStringAndHash.finishWithObject(new StringBuilder("DialogFilterChats(hide=").append(this.hide).append(", id=").append(this.id)
                .append(", pinnedPeers="), this.pinnedPeers, ')');
    }
}
