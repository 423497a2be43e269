/*
 * Holds a count, three object lists and an optional nextOffset string. They are written as a flags
 * int, the count, three vectors and finally the string when present. The flags int is computed
 * from nextOffset at write time, so it always agrees with the trailing string. getSize adds the
 * same parts in a different order, which gives the same total, and assumes all three lists are
 * non-null.
 */
package com.mimezo.api2;

import com.mimezo.schema.ToStringAndHash;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.Iterator;

public final class MessageReactionsList implements TlSerializable, TlObject {
    public static final TlObjectFactory CREATOR = new TlObjectFactory(29);

    public int count;
    public ArrayList reactions;
    public ArrayList chats;
    public ArrayList users;
    public String nextOffset;

    public MessageReactionsList() {
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // nextOffset is read once into a local, so the flag and the string written at the end come
        // from the same value.
        String str = nextOffset;
        boolean hasAny = str != null;
        // Flags are 1 when nextOffset is present and 0 otherwise; no other bit is used.
        stream.writeInt32(hasAny ? 1 : 0);
        stream.writeInt32(count);
        Iterator iterator = Serializer.writeVector(stream, 481674261, reactions);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
        Iterator iterator1 = Serializer.writeVector(stream, 481674261, chats);
        while (iterator1.hasNext()) {
            ((TlObject) iterator1.next()).write(stream);
        }
        Iterator iterator2 = Serializer.writeVector(stream, 481674261, users);
        while (iterator2.hasNext()) {
            ((TlObject) iterator2.next()).write(stream);
        }
        if (hasAny) {
            // This check always passes, because hasAny already showed that str is non-null.
            Intrinsics.checkNotNull(str);
            stream.writeString(str);
        }
    }

    @Override
    public final int getConstructorId() {
        return 834488621;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessageReactionsList)) return false;

        MessageReactionsList obj = (MessageReactionsList) other;
        if (count != obj.count) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(reactions, obj.reactions)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(chats, obj.chats)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(users, obj.users)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(nextOffset, obj.nextOffset)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        result = result * 31 + count;
        result = ToStringAndHash.addHash(reactions, result * 31, 31);
        result = ToStringAndHash.addHash(chats, result, 31);
        result = ToStringAndHash.addHash(users, result, 31);
        result = result + (nextOffset != null ? nextOffset.hashCode() : 0);
        return result;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MessageReactionsList(");
        sb.append("count=").append(count);
        sb.append(", reactions=").append(reactions);
        sb.append(", chats=").append(chats);
        sb.append(", users=").append(users);
        sb.append(", nextOffset=").append(nextOffset);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int getSize() {
        // 4 bytes outside the body, then 8 for the flags int and count.
        int size = 4;
        size += 8;
        if (nextOffset != null) {
            // length prefix plus padding to a multiple of 4
            int length = Utf8Utils.utf8Length(nextOffset);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            size += length + (remainder != 0 ? 4 - remainder : 0);
        }
        // The lists are iterated without null checks, so getSize requires reactions, chats and
        // users to be non-null. Each adds an 8-byte vector prefix plus its elements; with null
        // nextOffset and three empty lists the total is 4 + 8 + 24 = 36.
        int reactionsSize = 8;
        for (TlObject obj : (ArrayList<TlObject>) reactions) {
            reactionsSize += obj.getSize();
        }
        size += reactionsSize;
        int chatsSize = 8;
        for (TlObject obj : (ArrayList<TlObject>) chats) {
            chatsSize += obj.getSize();
        }
        size += chatsSize;
        int usersSize = 8;
        for (TlObject obj : (ArrayList<TlObject>) users) {
            usersSize += obj.getSize();
        }
        size += usersSize;
        return size;
    }
}
