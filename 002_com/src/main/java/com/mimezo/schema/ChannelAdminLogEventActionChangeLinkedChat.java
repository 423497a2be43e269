/*
 * Admin log action payload holding two 64-bit values, a previous one and a new one. They are
 * written as a fixed 16-byte body after the constructor id. Equality, hashing and the text form
 * all cover both values.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class ChannelAdminLogEventActionChangeLinkedChat implements ChannelAdminLogEventAction {

    public static final ObjectCodec FACTORY = new ObjectCodec(26);

    public long newValue;

    public long prevValue;

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Wire order is prevValue then newValue, the reverse of the field declaration order;
        // swapping these lines would swap the values for anyone reading this layout.
        tlStream.writeInt64(this.prevValue);
        tlStream.writeInt64(this.newValue);
    }

    @Override
    public int getConstructorId() {
        return 84703944;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelAdminLogEventActionChangeLinkedChat)) {
            return false;
        }
        ChannelAdminLogEventActionChangeLinkedChat channelAdminLogEventActionChangeLinkedChat = (ChannelAdminLogEventActionChangeLinkedChat) obj;
        return this.prevValue == channelAdminLogEventActionChangeLinkedChat.prevValue && this.newValue == channelAdminLogEventActionChangeLinkedChat.newValue;
    }

    @Override
    public int hashCode() {
        long j = this.prevValue;
        // Each long is folded to an int the way Long.hashCode does, high 32 bits XOR low 32 bits.
        // The two results are then combined with factor 31, prevValue first.
        int i = ((int) (j ^ (j >>> 32))) * 31;
        long j2 = this.newValue;
        return ((int) (j2 ^ (j2 >>> 32))) + i;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ChannelAdminLogEventActionChangeLinkedChat(prevValue=");
        sb.append(this.prevValue);
        sb.append(", newValue=");
        return com.mimezo.schema.ToStringAndHash.appendLongAndClose(sb, this.newValue, ')');
    }

    @Override
    public int getSize() {
        // The 4-byte constructor id plus two 8-byte values: 4 + 8 + 8 = 20.
        return 20;
    }
}
