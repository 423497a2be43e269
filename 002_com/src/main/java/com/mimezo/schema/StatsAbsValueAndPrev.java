/*
 * Holds a pair of doubles, current and previous, written in that order as 8 bytes each. The fixed
 * size of 20 bytes is the 4-byte constructor id plus the two values. equals and hashCode work on
 * the exact bit-level meaning of the doubles, which keeps the pair usable as a hash key.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.tl.helper.Serializer;

public final class StatsAbsValueAndPrev implements TlSerializable, TlObject {
    public double current;
    public double previous;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // current is written before previous; the two doubles give the body a fixed length of 16
        // bytes.
        stream.writeDouble(this.current);
        stream.writeDouble(this.previous);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StatsAbsValueAndPrev)) return false;
        StatsAbsValueAndPrev that = (StatsAbsValueAndPrev) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the ==
        // operator.
        if (Double.compare(this.current, that.current) != 0) return false;
        if (Double.compare(this.previous, that.previous) != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Double.hashCode agrees with Double.compare, so objects that compare equal get equal
        // hashes.
        int result = Double.hashCode(this.current);
        result = 31 * result + Double.hashCode(this.previous);
        return result;
    }

    @Override
    public String toString() {
        return "StatsAbsValueAndPrev(current=" + this.current + ", previous=" + this.previous + ")";
    }

    @Override
    public int getSize() {
        // 4 bytes of constructor id plus 8 + 8 for the two doubles.
        return 20;
    }

    @Override
    public int getConstructorId() {
        return 0xCB43ACDE;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public static final ObjectDecoder CREATOR = new ObjectDecoder(13);
}
