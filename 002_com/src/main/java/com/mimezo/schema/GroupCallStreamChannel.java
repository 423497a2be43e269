/*
 * Describes a channel entry by channel number, scale and a millisecond timestamp, serialized as
 * two int32 values followed by one int64. The byte size is constant because no field has a
 * variable length. equals compares all three fields, and hashCode combines them with the usual
 * multiply-by-31 chain.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.tl.TlStandaloneType;

public final class GroupCallStreamChannel implements TlStandaloneType, TlSerializable {
    public static final ObjectFactory4 CONSTRUCTOR = new ObjectFactory4(27);
    public int channel;
    public int scale;
    public long lastTimestampMs;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.channel);
        stream.writeInt32(this.scale);
        // The int64 goes last, after both int32 values; a reader must consume them in this order.
        stream.writeInt64(this.lastTimestampMs);
    }

    @Override
    public int getSize() {
        // A 4-byte prefix plus 4+4+8 for the fields. Changing a field's type means changing this
        // total.
        return 20;
    }

    @Override
    public int getConstructorId() {
        return -2132064081;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GroupCallStreamChannel)) {
            return false;
        }
        GroupCallStreamChannel other = (GroupCallStreamChannel) o;
        if (this.channel != other.channel) {
            return false;
        }
        if (this.scale != other.scale) {
            return false;
        }
        return this.lastTimestampMs == other.lastTimestampMs;
    }

    @Override
    public int hashCode() {
        int i = (this.channel * 31 + this.scale) * 31;
        long timestamp = this.lastTimestampMs;
        // Folds the 64-bit timestamp into 32 bits by XOR of its halves, which gives the same value
        // as Long.hashCode. Example: channel 1 and scale 2 give (1*31+2)*31 = 1023 before the
        // timestamp term is added.
        return i + (int) (timestamp ^ timestamp >>> 32);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return com.mimezo.schema.ToStringAndHash.finishWithLong(new StringBuilder("GroupCallStreamChannel(channel=").append(this.channel).append(", scale=").append(this.scale)
                .append(", lastTimestampMs="), this.lastTimestampMs, ')');
    }
}
