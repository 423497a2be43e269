/*
 * Request carrying a channel and a dark flag, written as a 32-bit flag value followed by the
 * channel; its reply is decoded as a BroadcastStats. write hands the object to
 * Serializer.writeObject, parseResponse reads the answer through BroadcastStats.CONSTRUCTOR, and
 * getSize precomputes the written length.
 */
package com.mimezo.stats;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.folders.StatsObjectFactory;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.schema.GroupCallBase;
import kotlin.jvm.internal.Intrinsics;

public final class GetBroadcastStats implements TlMethod {
    public static final StatsObjectFactory CONSTRUCTOR = new StatsObjectFactory(15);
    public GroupCallBase channel;
    public boolean dark;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // dark travels as a whole 32-bit value, 1 or 0, ahead of the channel. The channel is
        // dereferenced, so it must be non-null.
        stream.writeInt32(this.dark ? 1 : 0);
        this.channel.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -1421720550;
    }

    @Override
    public final boolean equals(Object other) {
        boolean b = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetBroadcastStats)) {
            return false;
        }

        var getBroadcastStats = (GetBroadcastStats) other;

        if (this.dark != getBroadcastStats.dark) {
            return false;
        } else if (!Intrinsics.areEqual(this.channel, getBroadcastStats.channel)) {
            return false;
        } else {
            return b;
        }
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Decodes the reply with the BroadcastStats factory. Any other object type fails the cast.
        return (BroadcastStats) Serializer.readObject(BroadcastStats.CONSTRUCTOR, stream);
    }

    @Override
    public final int hashCode() {
        // dark contributes 1231 or 1237 times 31, then the channel hash is added. For example,
        // dark=true with a channel hash of 5 gives 38161 + 5 = 38166.
        return this.channel.hashCode() + ((this.dark ? 1231 : 1237) * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "GetBroadcastStats(dark=" + this.dark + ", channel=" + this.channel + ')';
    }

    @Override
    public final int getSize() {
        int i = 0;
        GroupCallBase groupCallBase = this.channel;
        if (groupCallBase != null) {
            i = groupCallBase.getSize();
        }
        // Adds a fixed 8 bytes to the channel's size, so a null channel yields 8.
        return i + 8;
    }
}
