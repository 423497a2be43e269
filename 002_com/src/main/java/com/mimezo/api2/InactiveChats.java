/*
 * Holds and serializes an object made of three lists: integer dates, chat objects and user
 * objects. Unlike the request classes it has no parseResponse. writeBody writes each list as a
 * tagged, counted vector in that order, and getSize predicts the same layout plus the constructor
 * id. equals, hashCode and toString cover all three lists.
 */
package com.mimezo.api2;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.Iterator;

public final class InactiveChats implements TlSerializable, TlObject {
    /**
     * Elements must be Number instances; each is written as a 32-bit int and sized as 4 bytes.
     */
    public ArrayList dates;
    /**
     * chats and users must hold TlObject elements, because both writeBody and getSize cast every
     * element to TlObject.
     */
    public ArrayList chats;
    public ArrayList users;
    public static final TlObjectFactory factory = new TlObjectFactory(24);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // Serializer.writeVectorHeader takes the tag and the list and returns the iterator this
        // loop drains, so the loop writes only the elements.
        Iterator iter = Serializer.writeVectorHeader(stream, 481674261, this.dates);
        while (iter.hasNext()) {
            int i = ((Number) iter.next()).intValue();
            stream.writeInt32(i);
        }
        Iterator iter2 = Serializer.writeVectorHeader(stream, 481674261, this.chats);
        // Each element serializes itself through its own write, so its size comes from its own
        // getSize.
        while (iter2.hasNext()) {
            ((TlObject) iter2.next()).write(stream);
        }
        Iterator iter3 = Serializer.writeVectorHeader(stream, 481674261, this.users);
        while (iter3.hasNext()) {
            ((TlObject) iter3.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1456996667;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InactiveChats)) return false;
        InactiveChats that = (InactiveChats) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.dates, that.dates)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.chats, that.chats)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.users, that.users)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int temp = this.dates.hashCode() * 31;
        int chatsHash = ToStringAndHash.addHash(this.chats, temp, 31);
        return chatsHash + this.users.hashCode();
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendAndClose(new StringBuilder("InactiveChats(dates=").append(this.dates).append(", chats=").append(this.chats).append(", users="), this.users, ')');
    }

    @Override
    public final int getSize() {
        Iterable iterable = this.dates;
        int datesSize = 8;
        // A null list counts as 0 bytes, not even the 8-byte header.
        if (iterable == null) {
            datesSize = 0;
        } else {
            int acc = 8;
            Iterator iter = iterable.iterator();
            while (iter.hasNext()) {
                ((Number) iter.next()).intValue();
                acc += 4;
            }
            datesSize = acc;
        }
        // The 4 bytes are the constructor id. Each list then adds 8 for its header plus its
        // elements, so 2 dates, one 20-byte chat and no users give 4 + 16 + 28 + 8 = 56.
        int total = 4 + datesSize;
        Iterable iterable2 = this.chats;
        int chatsSize = 8;
        if (iterable2 == null) {
            chatsSize = 0;
        } else {
            int acc = 8;
            Iterator iter2 = iterable2.iterator();
            while (iter2.hasNext()) {
                acc += ((TlObject) iter2.next()).getSize();
            }
            chatsSize = acc;
        }
        total += chatsSize;
        Iterable iterable3 = this.users;
        int usersSize = 8;
        if (iterable3 == null) {
            usersSize = 0;
        } else {
            int acc = 8;
            Iterator iter3 = iterable3.iterator();
            while (iter3.hasNext()) {
                acc += ((TlObject) iter3.next()).getSize();
            }
            usersSize = acc;
        }
        return total + usersSize;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }
}
