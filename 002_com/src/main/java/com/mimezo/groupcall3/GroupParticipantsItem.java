/*
 * Holds a count, three lists of objects, a string named nextOffset and a version number. writeBody
 * fixes the wire order as count, participants, nextOffset, chats, users, version, which differs
 * from the order the fields are declared in. equals, hashCode and toString follow the wire order.
 * getSize walks the three lists in that same order to total the byte length.
 */
package com.mimezo.groupcall3;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class GroupParticipantsItem implements GroupParticipantsResult {
    public static final TlObjectFactory CONSTRUCTOR = new TlObjectFactory(24);
    /**
     * All three lists are raw; writeBody and getSize cast every element to TlObject.
     */
    public ArrayList participants;
    public ArrayList chats;
    public int count;

    public String nextOffset;
    public ArrayList users;
    public int version;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.count);
        Iterator it = Serializer.vectorIterator(stream, 481674261, this.participants);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(stream);
        }
        stream.writeString(this.nextOffset);
        Iterator it2 = Serializer.vectorIterator(stream, 481674261, this.chats);
        while (it2.hasNext()) {
            ((TlObject) it2.next()).write(stream);
        }
        Iterator it3 = Serializer.vectorIterator(stream, 481674261, this.users);
        while (it3.hasNext()) {
            ((TlObject) it3.next()).write(stream);
        }
        stream.writeInt32(this.version);
    }

    @Override
    public final int getConstructorId() {
        return -193506890;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupParticipantsItem)) {
            return false;
        }
        GroupParticipantsItem groupParticipantsItem = (GroupParticipantsItem) obj;
        if (this.count != groupParticipantsItem.count) {
            return false;
        }
        if (!Intrinsics.areEqual(this.participants, groupParticipantsItem.participants)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextOffset, groupParticipantsItem.nextOffset)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chats, groupParticipantsItem.chats)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.users, groupParticipantsItem.users)) {
            return false;
        }
        if (this.version != groupParticipantsItem.version) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds count, participants, nextOffset, chats and users through the helpers in that order
        // with multiplier 31, then adds version without a further multiply.
        return ToStringAndHash.addHash(this.users, ToStringAndHash.addHash(this.chats, Serializer.hashField(ToStringAndHash.addHash(this.participants, this.count * 31, 31), 31, this.nextOffset), 31), 31) + this.version;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("GroupParticipantsItem(count=");
        stringBuilder.append(this.count);
        stringBuilder.append(", participants=");
        stringBuilder.append(this.participants);
        stringBuilder.append(", nextOffset=");
        stringBuilder.append(this.nextOffset);
        stringBuilder.append(", chats=");
        stringBuilder.append(this.chats);
        stringBuilder.append(", users=");
        stringBuilder.append(this.users);
        stringBuilder.append(", version=");
        return ToStringHelper.appendClosing(stringBuilder, this.version, ')');
    }

    @Override
    public final int getSize() {
        int participantsSize = 8;
        // Unlike the other getSize methods in these files, this one has no null check, so each
        // list must be non-null or the loop throws NullPointerException.
        for (TlObject participant : (ArrayList<TlObject>) this.participants) {
            participantsSize += participant.getSize();
        }
        // Each list starts at 8 for its vector header. This extra 8 covers the count int plus 4
        // more bytes, and the final 4 covers version. With empty lists and a 5-byte nextOffset the
        // total is 16, plus 8 for the string, plus 8 each for chats and users, plus 4, which gives
        // 44.
        int size = participantsSize + 8;
        int utf8Length = Utf8Utils.utf8Length(this.nextOffset);
        if (utf8Length < 254) {
            utf8Length++;
        } else {
            utf8Length += 4;
        }
        // Padding brings the prefixed length up to a multiple of 4; a 5-byte string plus its
        // 1-byte prefix is 6, padded by 2 to 8.
        int padding = utf8Length & 3;
        size += utf8Length + (padding == 0 ? 0 : 4 - padding);
        int chatsSize = 8;
        for (TlObject chat : (ArrayList<TlObject>) this.chats) {
            chatsSize += chat.getSize();
        }
        size += chatsSize;
        int usersSize = 8;
        for (TlObject user : (ArrayList<TlObject>) this.users) {
            usersSize += user.getSize();
        }
        return size + usersSize + 4;
    }
}
