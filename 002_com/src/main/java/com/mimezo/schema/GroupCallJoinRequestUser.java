/*
 * Pairs a MessageEntityBase peer with an int date, written as the peer's own serialized form
 * followed by the date. getSize counts the peer, the 4-byte constructor id and the 4-byte date.
 * equals and hashCode use both fields.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

public final class GroupCallJoinRequestUser implements ChannelAdminLogEventAction2 {
    public static final ObjectFactory4 DESERIALIZER = new ObjectFactory4(23);

    public MessageEntityBase peer;

    public int date;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The peer precedes the date; the fixed 8 extra bytes in getSize assume exactly one int
        // after the peer.
        this.peer.write(stream);
        stream.writeInt32(this.date);
    }

    @Override
    public int getConstructorId() {
        return 739135234;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof com.mimezo.schema.GroupCallJoinRequestUser)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.peer, ((com.mimezo.schema.GroupCallJoinRequestUser) obj).peer)) {
            return false;
        }
        if (!(this.date == ((com.mimezo.schema.GroupCallJoinRequestUser) obj).date)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode needs a non-null peer, while getSize treats a null peer as zero bytes.
        int result = this.peer.hashCode();
        result = 31 * result + this.date;
        return result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "GroupCallJoinRequestUser(peer=" + this.peer + ", date=" + this.date + ')';
    }

    @Override
    public int getSize() {
        TlObject peer = this.peer;
        int size;
        // For example, a peer whose getSize is 12 gives a total of 12 + 8 = 20.
        if (peer != null) {
            size = peer.getSize();
        } else {
            size = 0;
        }
        // constructor id and date
        size += 8;
        return size;
    }
}
