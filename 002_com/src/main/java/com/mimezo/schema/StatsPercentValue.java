/*
 * Holds a part and a total as doubles, written in that order after the constructor id, so the
 * encoded size is fixed. equals, hashCode and toString all cover both values.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class StatsPercentValue implements TlSerializable, TlObject {
    public static final ObjectDecoder FACTORY = new ObjectDecoder(21);
    public double part;
    public double total;

    @Override
    public final int getConstructorId() {
        return -875679776;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // part precedes total on the wire, and a reader must take them in the same order.
        stream.writeDouble(this.part);
        stream.writeDouble(this.total);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatsPercentValue)) {
            return false;
        }
        StatsPercentValue that = (StatsPercentValue) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(this.part, that.part) != 0) {
            return false;
        }
        if (Double.compare(this.total, that.total) != 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds each double's bit pattern the way Double.hashCode does, keeping the hash
        // consistent with the Double.compare equality above.
        long r0 = Double.doubleToLongBits(this.part);
        int result = ((int) (r0 ^ (r0 >>> 32))) * 31;
        long r02 = Double.doubleToLongBits(this.total);
        return result + ((int) (r02 ^ (r02 >>> 32)));
    }

    @Override
    public final String toString() {
        return "StatsPercentValue(part=" + this.part + ", total=" + this.total + ')';
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final int getSize() {
        // 4-byte constructor id plus two 8-byte doubles.
        return 20;
    }
}
