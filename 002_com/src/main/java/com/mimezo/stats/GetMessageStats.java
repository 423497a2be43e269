/*
 * Request for one message's statistics: it writes a dark flag as a 32-bit 1 or 0, then the
 * channel, then msgId, and decodes the answer as MessageStats through MessageStats.FACTORY. write
 * delegates to Serializer.writeObject, and getSize counts the same fields.
 */
package com.mimezo.stats;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.folders.StatsObjectFactory;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class GetMessageStats implements TlMethod {
    public static final StatsObjectFactory CONSTRUCTOR = new StatsObjectFactory(18);

    public GroupCallBase channel;
    public boolean dark;
    public int msgId;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The write order dark, channel, msgId is the layout, and the channel must be non-null.
        stream.writeInt32(this.dark ? 1 : 0);
        this.channel.write(stream);
        stream.writeInt32(this.msgId);
    }

    @Override
    public final int getConstructorId() {
        return -1226791947;
    }

    @Override
    public final boolean equals(Object other) {
        boolean b = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetMessageStats)) {
            return false;
        }

        var getMessageStats = (GetMessageStats) other;

        // Fields are compared in write order; the channel uses null-tolerant areEqual.
        if (this.dark != getMessageStats.dark) {
            return false;
        } else if (!Intrinsics.areEqual(this.channel, getMessageStats.channel)) {
            return false;
        } else if (this.msgId != getMessageStats.msgId) {
            return false;
        } else {
            return b;
        }
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The cast is to MessageStats, so a different decoded type throws ClassCastException.
        return (MessageStats) Serializer.readObject(MessageStats.FACTORY, stream);
    }

    @Override
    public final int hashCode() {
        // For example, dark=false, a channel hash of 0 and msgId 7 give (0 + 1237*31)*31 + 7 =
        // 38347*31 + 7 = 1188764.
        return ((this.channel.hashCode() + ((this.dark ? 1231 : 1237) * 31)) * 31) + this.msgId;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GetMessageStats(dark=");
        builder.append(this.dark);
        builder.append(", channel=");
        builder.append(this.channel);
        builder.append(", msgId=");
        return ToStringHelper.appendAndClose(builder, this.msgId, ')');
    }

    @Override
    public final int getSize() {
        GroupCallBase groupCallBase = this.channel;
        // The size is the channel size plus a fixed 12 bytes, so a null channel gives 12.
        return (groupCallBase != null ? groupCallBase.getSize() : 0) + 12;
    }
}
