/*
 * Holds a hash value and a list of user objects as one form of contacts result, and writes and
 * sizes them for the wire. writeBody emits the 32-bit hash, then a vector header carrying the id
 * 481674261, then each element's own write in list order. ContactsReader reads the same layout
 * back into a new instance. equals and hashCode depend on both the hash and the order of the list.
 */
package com.mimezo.company;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

/** @noinspection unchecked*/
public final class ContactsItem implements ContactsResult {
 
    /**
     * Written as a plain int32 before the list. ContactsReader copies it from the stream
     * unchanged.
     */
    public int hash;

    /**
     * Raw list whose elements writeBody and getSize both treat as TlObject. Any other element type
     * fails with ClassCastException when it is reached.
     */
    public ArrayList users;

    public static final TlObjectFactory FACTORY = new TlObjectFactory(1);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(hash);
        // The iterator is obtained only after writeVectorHeader runs, so elements are written
        // after the header.
        Iterator iterator = Serializer.writeVectorHeader(stream, 481674261, this.users);
        while (iterator.hasNext()) {
            TlObject tlobject = (TlObject) iterator.next();
            tlobject.write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1363172495;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ContactsItem)) {
            return false;
        }
        final ContactsItem other = (ContactsItem) object;
        if (hash != other.hash) {
            return false;
        }
        if (!Intrinsics.areEqual(users, other.users)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n = hash * 31;
        // ArrayList.hashCode depends on element order, matching the order-sensitive list
        // comparison in equals.
        return users.hashCode() + n;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringAndHash.finishToString(new StringBuilder("ContactsItem(hash=").append(hash).append(", users="),
                users, ')');
    }

    @Override
    public final int getSize() {
        Iterable users = this.users;
        int size;
        if (users == null) {
            size = 0;
        } else {
            // vector constructor id and element count
            size = 8;

            for (TlObject tlobject : (Iterable<TlObject>) users) {
                int itemSize = tlobject.getSize();
                size += itemSize;
            }
        }

        // The outer 8 covers the hash word plus one further 32-bit word. Two users of 12 bytes
        // each give 8 + (8 + 24) = 40. A null list adds nothing beyond the outer 8.
        return 8 + size;
    }
}
