/*
 * Models a record made of an int id and an optional list of pinned peers, and serializes it as a
 * flags int, the id and, only when the list is present, a vector of its elements. writeBody and
 * getSize both branch on whether pinnedPeers is null, so the bytes written and the size counted
 * stay in step. equals, hashCode and toString cover both fields, and getItems hands out the list
 * itself rather than a copy made here.
 */
package com.mimezo.schema;

import java.util.ArrayList;
import java.util.Iterator;

public final class DialogFilterAll implements com.mimezo.schema.ItemList {
    public static final TypedObjectFactory FACTORY = new TypedObjectFactory(16);
    public final int id;
    /**
     * Null means absent: no flag bit is set and no vector is written. An empty but non-null list
     * still sets the flag, so null and empty serialize differently.
     */
    public ArrayList pinnedPeers;

    public DialogFilterAll(int id, ArrayList pinnedPeers) {
        this.id = id;
        this.pinnedPeers = pinnedPeers;
    }

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        ArrayList pinnedPeers = this.pinnedPeers;
        int hasPinnedPeers = 1;
        if (pinnedPeers == null) {
            hasPinnedPeers = 0;
        }
        // The flags word is either 0 or bit 26 (67108864), chosen by the same null test that
        // guards the vector below, so the flag never claims a vector that is not written.
        stream.writeInt32((hasPinnedPeers != 0 ? 67108864 : 0));
        stream.writeInt32(id);
        if (hasPinnedPeers != 0) {
            // startVector is given the list, the stream and a fixed vector id and returns the
            // iterator this loop walks; each element then writes itself, in list order.
            Iterator iterator = com.mimezo.tl.helper.Serializer.startVector(this.pinnedPeers, stream, 481674261);
            while (iterator.hasNext()) {
                ((com.mimezo.tl2.TlObject) iterator.next()).write(stream);
            }
        }
    }

    @Override
    public final int getConstructorId() {
        return 1877191454;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialogFilterAll)) {
            return false;
        }
        DialogFilterAll dialogFilterAll = (DialogFilterAll) obj;
        if (this.id != dialogFilterAll.id) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.pinnedPeers, dialogFilterAll.pinnedPeers);
    }

    @Override
    public final int hashCode() {
        // Combines id * 31 with the list hash. A null list adds 0 while an empty list adds 1 (per
        // List.hashCode), so the two also hash apart, matching equals.
        int result = this.id * 31;
        ArrayList arrayList = this.pinnedPeers;
        return result + (arrayList == null ? 0 : arrayList.hashCode());
    }

    @Override
    public final ArrayList getItems() {
        return this.pinnedPeers;
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.writeObject(this, stream);
    }

    @Override
    public final java.lang.String toString() {
        StringBuilder sb = new StringBuilder("DialogFilterAll(id=");
        sb.append(this.id);
        sb.append(", pinnedPeers=");
        return com.mimezo.schema.ToStringAndHash.appendValueAndChar(sb, this.pinnedPeers, ')');
    }

    @Override
    public final int getSize() {
        java.lang.Iterable<com.mimezo.tl2.TlObject> iterable = this.pinnedPeers;
        int peersSize = 0;
        if (iterable != null) {
            // A present list counts 8 bytes of vector header plus each element's own size.
            // Example: two elements of 12 bytes each give 8 + 24 = 32 here.
            int vectorSize = 8;
            for (com.mimezo.tl2.TlObject tlObject : iterable) {
                vectorSize += tlObject.getSize();
            }
            peersSize = vectorSize;
        }
        // The 12 covers the flags and id ints from writeBody plus 4 more bytes counted for the
        // object; with the two-element example above the result is 44.
        return peersSize + 12;
    }
}
