/*
 * Holds two int values, a previous one and a new one, and writes them as two int32s in that order
 * after the constructor id. Equality and hashing use both fields, and toString prints both.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class ChannelAdminLogEventActionChangeHistoryTtl implements ChannelAdminLogEventAction {
    public static final ObjectCodec FACTORY = new ObjectCodec(25);
    public int prevValue;
    public int newValue;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Order matters: prevValue then newValue, and a reader must consume them in the same
        // order.
        stream.writeInt32(this.prevValue);
        stream.writeInt32(this.newValue);
    }

    @Override
    public final int getConstructorId() {
        return 1855199800;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ChannelAdminLogEventActionChangeHistoryTtl)) {
            return false;
        }

        ChannelAdminLogEventActionChangeHistoryTtl channelAdminLogEventActionChangeHistoryTtl = (ChannelAdminLogEventActionChangeHistoryTtl) other;
        return (this.prevValue == channelAdminLogEventActionChangeHistoryTtl.prevValue) && (this.newValue == channelAdminLogEventActionChangeHistoryTtl.newValue);
    }

    @Override
    public final int hashCode() {
        // Example: prevValue 3 and newValue 5 give 3*31+5 = 98; large values wrap on overflow,
        // which only changes the hash.
        return (this.prevValue * 31) + this.newValue;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChannelAdminLogEventActionChangeHistoryTTL(prevValue=");
        sb.append(this.prevValue);
        sb.append(", newValue=");
        return ToStringHelper.appendInt(sb, this.newValue, ')');
    }

    @Override
    public final int getSize() {
        // 4-byte constructor id plus two 4-byte ints = 12, fixed because neither field varies in
        // length.
        return 12;
    }
}
