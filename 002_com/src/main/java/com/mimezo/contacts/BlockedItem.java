/*
 * Holds three lists of TL objects, blocked, chats and users, and turns them into bytes. getSize
 * predicts the encoded length, and writeBody emits the three vectors in that fixed order; write
 * hands the object to Serializer.writeObject. getSize and writeBody must walk the fields the same
 * way, or the predicted size will not match the bytes written. equals, hashCode and toString all
 * cover the same three lists, so two items with equal lists compare equal.
 */
package com.mimezo.contacts;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class BlockedItem implements com.mimezo.contacts.BlockedList
{
    public static final ObjectCodec READER = new ObjectCodec(4);

    public ArrayList<TlObject> blocked;

    public ArrayList<TlObject> chats;

    public ArrayList<TlObject> users;

    @Override
    public final java.util.ArrayList<com.mimezo.tl2.TlObject> getBlocked() {
        return this.blocked;
    }

    @Override
    public final int getConstructorId() {
        return 182326673;
    }

    @Override
    public final java.util.ArrayList<com.mimezo.tl2.TlObject> getUsers() {
        return this.users;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof com.mimezo.contacts.BlockedItem)) return false;
        com.mimezo.contacts.BlockedItem other = (BlockedItem) obj;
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
        // blocked and users are dereferenced directly, so both must be non-null before hashing.
        // chats goes through ToStringAndHash.addHash with the running hash already multiplied by
        // 31.
        int hash = this.blocked.hashCode();
        hash = ToStringAndHash.addHash(this.chats, hash * 31, 31);
        return this.users.hashCode() + hash;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final java.lang.String toString() {
        return ToStringAndHash.appendAndClose(new StringBuilder("BlockedItem(blocked=").append(this.blocked).append(", chats=").append(this.chats).append(", users="), this.users, ')');
    }

    @Override
    public final int getSize() {
        ArrayList list = this.blocked;
        // A non-null list costs 8 header bytes plus the sizes of its elements, and a null list
        // costs 0. For example, blocked with two 12-byte elements gives 8 + 24 = 32.
        int vectorHeader = 8;
        int size;
        if (list == null) {
            size = 0;
        } else {
            size = 8;
            for (Object o : list) {
                size += ((TlObject) o).getSize();
            }
        }
        // Four fixed bytes are added beyond the three vectors. With all three lists empty, the
        // total is 8 + 4 + 8 + 8 = 28.
        size += 4;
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
        if (list == null) {
            part = 0;
        } else {
            part = vectorHeader;
            for (Object o : list) {
                part += ((TlObject) o).getSize();
            }
        }
        return size + part;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // Each vector is opened with the same constant through Serializer.beginVector. Every
        // element the returned iterator yields is then written in full by its own write.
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
