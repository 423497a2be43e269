/*
 * Builds a request carrying a force flag, a GroupCallBase channel, an EmptyMarkerA filter, a pts
 * and a limit, all set through the constructor. writeBody emits them as a flags word, the channel,
 * the filter and two ints. parseResponse reads the reply with SchemaFactory.DEFAULT_FACTORY and
 * casts it to SchemaResult, the interface the three ChannelDifference classes implement.
 */
package com.mimezo.updates;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.EmptyMarkerA;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

import java.util.Objects;

public final class GetChannelDifference implements TlMethod {
    public static final SchemaReader CONSTRUCTOR = new SchemaReader(7);
    public boolean force;
    public GroupCallBase channel;
    public EmptyMarkerA filter;
    public int pts;
    public int limit;

    public GetChannelDifference(boolean force, GroupCallBase channel, EmptyMarkerA filter, int pts, int limit) {
        this.force = force;
        this.channel = channel;
        this.filter = filter;
        this.pts = pts;
        this.limit = limit;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // flags: bit 0 is force
        stream.writeInt32(force ? 1 : 0);
        // channel and filter are written through their own write methods and must be non-null here
        // and in hashCode; only getSize tolerates null.
        channel.write(stream);
        filter.write(stream);
        stream.writeInt32(pts);
        stream.writeInt32(limit);
    }

    @Override
    public final int getConstructorId() {
        return 51854712;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetChannelDifference)) {
            return false;
        }
        GetChannelDifference that = (GetChannelDifference) other;
        if (force != that.force) {
            return false;
        }
        if (!Objects.equals(channel, that.channel)) {
            return false;
        }
        if (!Objects.equals(filter, that.filter)) {
            return false;
        }
        if (pts != that.pts) {
            return false;
        }
        return limit == that.limit;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        // A reply that is not a SchemaResult fails this cast with ClassCastException instead of
        // being returned.
        return (SchemaResult) Serializer.readObject(SchemaFactory.DEFAULT_FACTORY, stream);
    }

    @Override
    public final int hashCode() {
        // Mixes force, channel, filter, pts and limit in the order equals compares them,
        // multiplying by 31 at each step.
        int result = (force ? 1231 : 1237) * 31;
        result = (channel.hashCode() + result) * 31;
        return ((filter.hashCode() + result) * 31 + pts) * 31 + limit;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntAndBuild(new StringBuilder("GetChannelDifference(force=").append(force)
                .append(", channel=").append(channel).append(", filter=").append(filter).append(", pts=").append(pts)
                .append(", limit="), limit, ')');
    }

    @Override
    public final int getSize() {
        // Example: a 12-byte channel and a 4-byte filter give 12 + 8 + 4 + 8 = 32 bytes; the flags
        // word is counted even when force is false.
        TlObject channel = this.channel;
        int size;
        if (channel != null) {
            size = channel.getSize();
        } else {
            size = 0;
        }
        // constructor id and flags
        size += 8;
        TlObject filter = this.filter;
        // pts and limit
        return size + (filter != null ? filter.getSize() : 0) + 8;
    }
}
