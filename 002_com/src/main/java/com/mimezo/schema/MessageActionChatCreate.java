/*
 * Pairs a title with a list of user ids, reporting its serialized size and writing the title
 * followed by a vector of 64-bit ids. getSize and writeBody must walk the same fields in the same
 * order, so a new field needs changes in both. equals and hashCode cover title and users together.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import java.util.ArrayList;
import java.util.Iterator;

public final class MessageActionChatCreate implements InputPeerTypeMarker {
    public static final ObjectFactory3 FACTORY = new ObjectFactory3(7);
    public String title;
    /**
     * Raw list, so every element must be a Number: both getSize and writeBody cast each one and
     * read it as a long, and anything else throws ClassCastException.
     */
    public ArrayList users;

    @Override
    public final int getConstructorId() {
        return -1119368275;
    }

    @Override
    public final int getSize() {
        int length = Utf8Utils.utf8Length(this.title);
        // short strings take a 1-byte length prefix, long ones 4 bytes; the total is padded to 4 bytes
        if (length >= 254) {
            length += 4;
        } else {
            length++;
        }
        int i = length & 3;
        // 8 bytes of vector header, then 8 bytes per user id
        int size = length + (i == 0 ? 0 : 4 - i) + 4 + 8;
        Iterator it = this.users.iterator();
        while (it.hasNext()) {
            ((Number) it.next()).longValue();
            size += 8;
        }
        return size;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeString(this.title);
        // writeVectorHeader writes the header and returns an iterator that this loop drains,
        // writing each id as 8 bytes.
        Iterator it = Serializer.writeVectorHeader(tlStream, 481674261, this.users);
        while (it.hasNext()) {
            tlStream.writeInt64(((Number) it.next()).longValue());
        }
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MessageActionChatCreate(title=");
        sb.append(this.title);
        sb.append(", users=");
        return ToStringAndHash.appendAndClose(sb, this.users, ')');
    }

    public final int hashCode() {
        return this.users.hashCode() + (this.title.hashCode() * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageActionChatCreate)) {
            return false;
        }
        MessageActionChatCreate messageActionChatCreate = (MessageActionChatCreate) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, messageActionChatCreate.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.users, messageActionChatCreate.users)) {
            return false;
        }
        return true;
    }
}
