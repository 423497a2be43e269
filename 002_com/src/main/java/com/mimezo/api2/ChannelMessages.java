/*
 * Holds a page of messages with the chats and users they reference, and converts it to the binary
 * wire form through the shared Serializer helpers. writeBody emits a flags word, the pts and count
 * ints, the optional offsetIdOffset and then three vectors in a fixed order. getSize adds up the
 * same parts byte for byte. equals, hashCode and toString cover every field, so two instances
 * match only when the flags, the counters and all three lists agree.
 */
package com.mimezo.api2;

import com.mimezo.schema.ToStringAndHash;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChannelMessages implements InviteBase {
    public static final SchemaReader CREATOR = new SchemaReader(8);

    public boolean inexact;
    public int pts;
    public int count;
    public Integer offsetIdOffset;
    public ArrayList messages;
    public ArrayList chats;
    public ArrayList users;

    public ChannelMessages() {
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The flags word is computed from the fields, not stored: bit value 2 marks inexact and
        // bit value 4 marks a present offsetIdOffset. So inexact true with offsetIdOffset 5 writes
        // 6, and false with null writes 0.
        boolean flag = inexact;
        Integer num = offsetIdOffset;
        boolean hasAny = num != null;
        int flags = 0;
        if (flag) flags |= 2;
        if (hasAny) flags |= 4;
        stream.writeInt32(flags);
        stream.writeInt32(pts);
        stream.writeInt32(count);
        // This write is gated on the same hasAny value that set bit 4, which keeps the flags word
        // and the body in step.
        if (hasAny) {
            Serializer.writeInteger(num, stream);
        }
        // Each vector is opened by Serializer.writeVector with the same id, and the returned
        // iterator walks the list so each element writes itself; messages, chats and users go out
        // in this order.
        Iterator iterator = Serializer.writeVector(stream, 481674261, messages);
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
    }

    @Override
    public final int getConstructorId() {
        return 1682413576;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChannelMessages)) return false;

        ChannelMessages obj = (ChannelMessages) other;
        if (inexact != obj.inexact) return false;
        if (pts != obj.pts) return false;
        if (count != obj.count) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(offsetIdOffset, obj.offsetIdOffset)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(messages, obj.messages)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(chats, obj.chats)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(users, obj.users)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the flag
        // contributes as a boxed Boolean would.
        result = result * 31 + (inexact ? 1231 : 1237);
        result = result * 31 + pts;
        result = result * 31 + count;
        result = result * 31 + (offsetIdOffset != null ? offsetIdOffset.hashCode() : 0);
        result = ToStringAndHash.addHash(messages, result * 31, 31);
        result = ToStringAndHash.addHash(chats, result, 31);
        // users must be non-null here. messages and chats go through ToStringAndHash.addHash instead.
        result = result + users.hashCode();
        return result;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChannelMessages(");
        sb.append("inexact=").append(inexact);
        sb.append(", pts=").append(pts);
        sb.append(", count=").append(count);
        sb.append(", offsetIdOffset=").append(offsetIdOffset);
        sb.append(", messages=").append(messages);
        sb.append(", chats=").append(chats);
        sb.append(", users=").append(users);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int getSize() {
        // The starting 4 bytes lie outside what writeBody emits, and the next three 4s are flags,
        // pts and count. offsetIdOffset adds 4 only when it is non-null, matching the conditional
        // write. Example: offsetIdOffset null and three empty lists give 4 + 12 + 3 × 8 = 40.
        int size = 4;
        if (offsetIdOffset != null) size += 4;
        size += 4;
        size += 4;
        size += 4;
        // Each non-null list adds an 8-byte vector prefix plus the sizes its elements report; a
        // null list adds nothing here.
        if (messages != null) {
            int messagesSize = 8;
            for (TlObject obj : (Iterable<TlObject>) messages) {
                messagesSize += obj.getSize();
            }
            size += messagesSize;
        }
        if (chats != null) {
            int chatsSize = 8;
            for (TlObject obj : (Iterable<TlObject>) chats) {
                chatsSize += obj.getSize();
            }
            size += chatsSize;
        }
        if (users != null) {
            int usersSize = 8;
            for (TlObject obj : (Iterable<TlObject>) users) {
                usersSize += obj.getSize();
            }
            size += usersSize;
        }
        return size;
    }
}
