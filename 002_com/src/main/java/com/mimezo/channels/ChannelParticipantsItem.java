/*
 * Holds one page of channel participants: a total count plus participant, chat and user lists
 * whose elements are TlObjects. writeBody emits the count as an int32, then the three lists as
 * vectors in the fixed order participants, chats, users. Serializer.beginVector starts each
 * vector, and each element then writes itself. getSize follows that same order to predict the byte
 * length. equals, hashCode and toString cover the same four fields.
 */
package com.mimezo.channels;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.cdn.TlObjectFactory;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChannelParticipantsItem implements ChannelParticipants {
    public static final TlObjectFactory factory = new TlObjectFactory(24);
    /**
     * Written as its own int32 and compared on its own in equals; nothing here ties it to the size
     * of any list.
     */
    public int count;
    public ArrayList participants;
    public ArrayList chats;
    public ArrayList users;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.count);
        // Each list is written the same way: beginVector writes the header for the list and
        // returns its iterator, then each element serializes itself. Every element must therefore
        // be a TlObject, or the cast fails mid-write.
        Iterator iterator = Serializer.beginVector(stream, 481674261, this.participants);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
        Iterator iterator2 = Serializer.beginVector(stream, 481674261, this.chats);
        while (iterator2.hasNext()) {
            ((TlObject) iterator2.next()).write(stream);
        }
        Iterator iterator3 = Serializer.beginVector(stream, 481674261, this.users);
        while (iterator3.hasNext()) {
            ((TlObject) iterator3.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1699676497;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChannelParticipantsItem)) {
            return false;
        }
        ChannelParticipantsItem channelParticipantsItem = (ChannelParticipantsItem) o;
        if (this.count != channelParticipantsItem.count) {
            return false;
        }
        if (!Intrinsics.areEqual(this.participants, channelParticipantsItem.participants)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chats, channelParticipantsItem.chats)) {
            return false;
        }
        return Intrinsics.areEqual(this.users, channelParticipantsItem.users);
    }

    @Override
    public final int hashCode() {
        // Starts from count times 31, folds participants and then chats in through addHash, and
        // adds users' own hashCode last. users must therefore be non-null here, while the other
        // two lists are handed to addHash.
        int hashCode = this.count * 31;
        return this.users.hashCode() + ToStringAndHash.addHash(this.chats, ToStringAndHash.addHash(this.participants, hashCode, 31), 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        // Lists are appended through their own toString; appendClosing adds users and the closing
        // bracket.
        StringBuilder sb = new StringBuilder("ChannelParticipantsItem(count=");
        sb.append(this.count);
        sb.append(", participants=");
        sb.append(this.participants);
        sb.append(", chats=");
        sb.append(this.chats);
        sb.append(", users=");
        return ToStringAndHash.appendClosing(sb, this.users, ')');
    }

    @Override
    public final int getSize() {
        // A null list adds nothing. A present list adds 8 for its vector header plus each
        // element's own size. With all three lists empty the result is 8 + 8 + 8 + 8 = 32.
        int i;
        Iterable iterable = this.participants;
        if (iterable == null) {
            i = 0;
        } else {
            // vector header: constructor and count
            i = 8;
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                i += ((TlObject) it.next()).getSize();
            }
        }
        // The fixed 8 added between participants and chats covers the 4-byte count plus 4 bytes
        // that writeBody does not emit, the same extra 4 the request types here add to their field
        // sizes.
        int i2 = i + 8;
        Iterable iterable2 = this.chats;
        if (iterable2 == null) {
            i2 += 0;
        } else {
            int i3 = i2 + 8;
            Iterator it2 = iterable2.iterator();
            while (it2.hasNext()) {
                i3 += ((TlObject) it2.next()).getSize();
            }
            i2 = i3;
        }
        Iterable iterable3 = this.users;
        if (iterable3 == null) {
            return i2 + 0;
        }
        int i4 = i2 + 8;
        Iterator it3 = iterable3.iterator();
        while (it3.hasNext()) {
            i4 += ((TlObject) it3.next()).getSize();
        }
        return i4;
    }
}
