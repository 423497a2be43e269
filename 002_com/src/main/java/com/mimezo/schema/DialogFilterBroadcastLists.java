/*
 * Immutable filter record with a hide flag, an integer id and an optional list of pinned peers,
 * exposed through getItems. writeBody writes a flags word announcing what follows, then the id,
 * then the list only when it is present. getSize mirrors that layout, so the two must change
 * together.
 */
package com.mimezo.schema;

import java.util.ArrayList;
import java.util.Iterator;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class DialogFilterBroadcastLists implements ItemList {
    public static final TypedObjectFactory CONSTRUCTOR = new TypedObjectFactory(17);

    public final boolean hide;
    public final int id;
    public final ArrayList pinnedPeers;

    /**
     * Parameter order is id, pinnedPeers, hide, unlike the field order. A null pinnedPeers leaves
     * the list out of the written form entirely.
     */
    public DialogFilterBroadcastLists(int id, ArrayList pinnedPeers, boolean hide) {
        this.hide = hide;
        this.id = id;
        this.pinnedPeers = pinnedPeers;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean hasPinned = this.pinnedPeers != null;
        // flags: bit 26 marks present pinned peers, bit 0 the hide flag
        stream.writeInt32((hasPinned ? 67108864 : 0) | (this.hide ? 1 : 0));
        stream.writeInt32(this.id);
        if (hasPinned) {
            // Elements follow the vector header one after another. Each must be a TlObject or the
            // cast throws.
            Iterator iter = Serializer.beginVectorOf(this.pinnedPeers, stream, 481674261);
            while (iter.hasNext()) {
                ((TlObject) iter.next()).write(stream);
            }
        }
    }

    @Override
    public int getConstructorId() {
        return 344326045;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DialogFilterBroadcastLists)) {
            return false;
        }
        DialogFilterBroadcastLists that = (DialogFilterBroadcastLists) other;
        if (this.hide != that.hide) {
            return false;
        }
        if (this.id != that.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pinnedPeers, that.pinnedPeers)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the Boolean hash values 1231/1237: ((hideHash * 31) + id) * 31, plus the list hash,
        // or 0 for a null list.
        return (this.pinnedPeers == null ? 0 : this.pinnedPeers.hashCode()) + ((((this.hide ? 1231 : 1237) * 31) + this.id) * 31);
    }

    @Override
    public ArrayList getItems() {
        // Returns the stored list itself, which may be null.
        return this.pinnedPeers;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DialogFilterBroadcastLists(hide=");
        sb.append(this.hide);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", pinnedPeers=");
        return ToStringAndHash.appendList(sb, this.pinnedPeers, ')');
    }

    @Override
    public int getSize() {
        int j;
        // Three 4-byte blocks: the extra 4 bytes, the flags word and the id.
        int sz = 0 + 4 + 4 + 4;
        Iterable iterable = this.pinnedPeers;
        if (iterable == null) {
            j = 0;
        } else {
            // A non-null list costs 8 prefix bytes plus each element's size. Two 12-byte elements
            // give 12 + 8 + 24 = 44, and a null list gives 12.
            j = 8;
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                j += ((TlObject) it.next()).getSize();
            }
        }
        return sz + j;
    }
}
