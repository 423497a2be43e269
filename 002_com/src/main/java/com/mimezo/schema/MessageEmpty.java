/*
 * Represents an empty message slot identified by an int id and an optional peer reference.
 * writeBody encodes the peer's presence as a flags word of 1 or 0, then writes the id, then the
 * peer only when present. getSize counts 12 fixed bytes plus the peer's size. The descriptor is
 * created fresh for each instance and plays no part in equals, hashCode, toString or
 * serialization.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.model.Message2;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class MessageEmpty implements MessageBase {

    public static final ObjectFactory3 CONSTRUCTOR = new ObjectFactory3(22);
    /**
     * Always a new Message2 from the constructor, and excluded from equality and output.
     */
    public final Message2 descriptor;
    public int id;

    public MessageEntityBase peerId;

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Read once so the flag and the conditional write see the same peer.
        MessageEntityBase peerId = this.peerId;
        // The value 1 marks a present peer, and no other flag bits are ever set here.
        tlStream.writeInt32(peerId != null ? 1 : 0);
        tlStream.writeInt32(this.id);
        if (peerId != null) {
            peerId.write(tlStream);
        }
    }

    @Override
    public final Message2 getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final int getConstructorId() {
        return -1868117372;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageEmpty)) {
            return false;
        }
        MessageEmpty other = (MessageEmpty) obj;
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.peerId, other.peerId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getId() {
        return this.id;
    }

    /**
     * Defaults to id 0 and no peer, so writing this instance puts 0 in the flags word.
     */
    public MessageEmpty() {
        this(0, null);
    }

    public MessageEmpty(int id, MessageEntityBase peerId) {
        super();
        this.id = id;
        this.peerId = peerId;
        this.descriptor = new Message2();
    }

    @Override
    public final int hashCode() {
        int result = this.id * 31;
        MessageEntityBase peerId = this.peerId;
        return result + (peerId == null ? 0 : peerId.hashCode());
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final void setId(int id) {
        this.id = id;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MessageEmpty(id=");
        sb.append(this.id);
        sb.append(", peerId=");
        sb.append(this.peerId);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int getSize() {
        int size = 0;
        size += 4;
        MessageEntityBase peerId = this.peerId;
        // The 4 and 8 give 12 fixed bytes, covering the flags, the id and 4 more. With a peer of
        // size 16, the total is 28.
        return (peerId == null ? 0 : peerId.getSize()) + size + 8;
    }
}
