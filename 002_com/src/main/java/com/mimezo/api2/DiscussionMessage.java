/*
 * Holds the reply for one discussion thread: lists of messages, chats and users, three optional
 * read markers and an unread count, and writes it as bytes. getSize predicts the byte count from
 * the same fields that writeBody emits. writeBody writes a flags word whose bits say which markers
 * follow, then the messages vector, the markers that are present, unreadCount, and the chats and
 * users vectors. write passes the object to Serializer.writeObject, and equals, hashCode and
 * toString cover all seven fields.
 */
package com.mimezo.api2;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class DiscussionMessage implements TlSerializable, TlObject {
    public static final PacketFactory CREATOR = new PacketFactory(5);

    public ArrayList messages;

    /**
     * Optional marker: null clears bit 0 of the flags and drops its 4 bytes from both getSize and
     * writeBody.
     */
    public Integer maxId;

    public Integer readInboxMaxId;

    public Integer readOutboxMaxId;

    /**
     * A plain int, so it is always written and always counted as 4 bytes, unlike the three
     * optional markers.
     */
    public int unreadCount;

    public ArrayList chats;

    public ArrayList users;

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final int getConstructorId() {
        return -1506535550;
    }

    @Override
    public final int getSize() {
        int messagesSize;
        int chatsSize;
        Integer maxId = this.maxId;
        int usersSize = 0;
        // Starts at 8: the 4 bytes that getSize counts beyond the body, plus the 4-byte flags
        // word. Each non-null marker adds 4, so with only maxId set this is 12, and with all three
        // set it is 20.
        int sizeBeforeMessages = 8 + (maxId == null ? 0 : 4) + (this.readInboxMaxId == null ? 0 : 4) + (this.readOutboxMaxId == null ? 0 : 4);
        ArrayList messages = this.messages;
        if (messages == null) {
            messagesSize = 0;
        } else {
            // A present list costs 8 header bytes plus the getSize of each element. A null list
            // counts as 0 here.
            messagesSize = 8;
            Iterator it = messages.iterator();
            while (it.hasNext()) {
                messagesSize += ((TlObject) it.next()).getSize();
            }
        }
        // The 4 bytes for unreadCount, which the body writes after the markers and before chats.
        int sizeWithUnreadCount = sizeBeforeMessages + messagesSize + 4;
        ArrayList chats = this.chats;
        if (chats == null) {
            chatsSize = 0;
        } else {
            chatsSize = 8;
            Iterator it2 = chats.iterator();
            while (it2.hasNext()) {
                chatsSize += ((TlObject) it2.next()).getSize();
            }
        }
        int sizeWithChats = sizeWithUnreadCount + chatsSize;
        ArrayList users = this.users;
        if (users != null) {
            usersSize = 8;
            Iterator it3 = users.iterator();
            while (it3.hasNext()) {
                usersSize += ((TlObject) it3.next()).getSize();
            }
        }
        // Worked total with only maxId set and all three lists empty: 12 + 8 + 4 + 8 + 8 = 40
        // bytes.
        return sizeWithChats + usersSize;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Integer num3 = this.readOutboxMaxId;
        Integer num4 = this.readInboxMaxId;
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        Integer num5 = this.maxId;
        // flags: bit 0 maxId, bit 1 readInboxMaxId, bit 2 readOutboxMaxId
        tlStream.writeInt32((num3 != null ? 4 : 0) | ((num4 != null ? 2 : 0) | (num5 != null ? 1 : 0)));
        // The messages vector comes before the optional markers. That order is the wire layout, so
        // moving it would shift every later field for a reader.
        Iterator it = Serializer.beginVector(tlStream, 481674261, this.messages);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(tlStream);
        }
        // Markers are written in bit order 0, 1, 2, and only when present, so a reader can tell
        // from the flags which values follow.
        if (num5 != null) {
            Serializer.writeInteger(num5, tlStream);
        }
        if (num4 != null) {
            Serializer.writeInteger(num4, tlStream);
        }
        if (num3 != null) {
            Serializer.writeInteger(num3, tlStream);
        }
        tlStream.writeInt32(this.unreadCount);
        Iterator it2 = Serializer.beginVector(tlStream, 481674261, this.chats);
        while (it2.hasNext()) {
            ((TlObject) it2.next()).write(tlStream);
        }
        Iterator it3 = Serializer.beginVector(tlStream, 481674261, this.users);
        while (it3.hasNext()) {
            ((TlObject) it3.next()).write(tlStream);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscussionMessage)) {
            return false;
        }
        DiscussionMessage discussionMessage = (DiscussionMessage) obj;
        // Lists and markers are compared with areEqual, which treats two nulls as equal.
        // unreadCount is compared directly.
        if (!Intrinsics.areEqual(this.messages, discussionMessage.messages) || !Intrinsics.areEqual(this.maxId, discussionMessage.maxId) || !Intrinsics.areEqual(this.readInboxMaxId, discussionMessage.readInboxMaxId) || !Intrinsics.areEqual(this.readOutboxMaxId, discussionMessage.readOutboxMaxId) || this.unreadCount != discussionMessage.unreadCount || !Intrinsics.areEqual(this.chats, discussionMessage.chats) || !Intrinsics.areEqual(this.users, discussionMessage.users)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field into the running value with multiplier 31, in field order. A null
        // marker contributes 0.
        int i = this.messages.hashCode() * 31;
        Integer num = this.maxId;
        int i1 = (i + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.readInboxMaxId;
        int i2 = (i1 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.readOutboxMaxId;
        int i3 = ((i2 + (num3 != null ? num3.hashCode() : 0)) * 31 + this.unreadCount) * 31;
        int m = ToStringAndHash.addHash(this.chats, i3, 31);
        return this.users.hashCode() + m;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DiscussionMessage(messages=");
        sb.append(this.messages);
        sb.append(", maxId=");
        sb.append(this.maxId);
        sb.append(", readInboxMaxId=");
        sb.append(this.readInboxMaxId);
        sb.append(", readOutboxMaxId=");
        sb.append(this.readOutboxMaxId);
        sb.append(", unreadCount=");
        sb.append(this.unreadCount);
        sb.append(", chats=");
        sb.append(this.chats);
        sb.append(", users=");
        return ToStringAndHash.appendAndClose(sb, this.users, ')');
    }
}
