/*
 * Has the same shape as BlockedItem plus an int count, which is written ahead of the vectors.
 * writeBody emits count, then blocked, chats and users, and getSize must total exactly those
 * bytes. equals checks count first and then the three lists, so equal lists with different counts
 * are not equal. hashCode and toString also include count, and write passes the object to
 * Serializer.writeObject.
 */
package com.mimezo.contacts;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class BlockedSlice implements com.mimezo.contacts.BlockedList
{
    public static final ObjectCodec READER = new ObjectCodec(5);

    public ArrayList<TlObject> blocked;

    /**
     * count is stored on its own, and nothing in this class ties it to the length of blocked.
     */
    public int count;

    public ArrayList<TlObject> chats;

    public ArrayList<TlObject> users;

    @Override
    public final java.util.ArrayList<com.mimezo.tl2.TlObject> getBlocked() {
        return this.blocked;
    }

    @Override
    public final int getConstructorId() {
        return -513392236;
    }

    @Override
    public final java.util.ArrayList<com.mimezo.tl2.TlObject> getUsers() {
        return this.users;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof com.mimezo.contacts.BlockedSlice)) return false;
        com.mimezo.contacts.BlockedSlice other = (BlockedSlice) obj;
        if (this.count != other.count) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.blocked, other.blocked)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.chats, other.chats)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.users, other.users)) return false;
        return true;
    }

    @Override
    public final java.util.ArrayList<com.mimezo.tl2.TlObject> getChats() {
        return this.chats;
    }

    @Override
    public final int hashCode() {
        // The hash is seeded with count and multiplied by 31 before blocked is folded in. chats is
        // then folded in with no further multiply, and users is dereferenced directly, so users
        // must be non-null.
        int hash = this.count;
        hash = ToStringAndHash.addHash(this.blocked, hash * 31, 31);
        hash = ToStringAndHash.addHash(this.chats, hash, 31);
        return this.users.hashCode() + hash;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final java.lang.String toString() {
        return ToStringAndHash.appendAndClose(new java.lang.StringBuilder("BlockedSlice(count=").append(this.count).append(", blocked=").append(this.blocked).append(", chats=").append(this.chats).append(", users="), this.users, ')');
    }

    @Override
    public final int getSize() {
        ArrayList list = this.blocked;
        // emptySize stays 0 and is the cost charged for a null users list.
        int emptySize = 0;
        int size;
        if (list == null) {
            size = 0;
        } else {
            size = 8;
            for (Object o : list) {
                size += ((TlObject) o).getSize();
            }
        }
        // Adds 8 fixed bytes, which include the count written first in writeBody. With all three
        // lists empty, the total is 8 + 8 + 8 + 8 = 32.
        size += 8;
        list = this.chats;
        int part;
        if (list == null) {
            part = 0;
        } else {
            part = 8;
            for (Object o : list) {
                part += ((TlObject) o).getSize();
            }
        }
        size += part;
        list = this.users;
        part = emptySize;
        if (list != null) {
            part = 8;
            for (Object o : list) {
                part += ((TlObject) o).getSize();
            }
        }
        return size + part;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // count is written before any vector, so in the byte layout it comes ahead of blocked.
        stream.writeInt32(this.count);
        Iterator iter = Serializer.beginVector(stream, 481674261, this.blocked);
        while (iter.hasNext()) {
            ((TlObject) iter.next()).write(stream);
        }
        iter = Serializer.beginVector(stream, 481674261, this.chats);
        while (iter.hasNext()) {
            ((TlObject) iter.next()).write(stream);
        }
        iter = Serializer.beginVector(stream, 481674261, this.users);
        while (iter.hasNext()) {
            ((TlObject) iter.next()).write(stream);
        }
    }
}
