/*
 * Mask placement record: an int n plus x, y and zoom doubles, written in that order. The body is
 * always 4 + 3 × 8 = 28 bytes, so getSize returns a fixed 32 including 4 bytes of overhead.
 * Equality compares the doubles with Double.compare and hashing uses Double.hashCode, which keeps
 * the two consistent.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class MaskCoords implements TlSerializable, TlObject {
    public static final ObjectFactory3 CONSTRUCTOR = new ObjectFactory3(2);
    public int n;

    public double x;

    public double y;

    public double zoom;

    @Override
    public final int getConstructorId() {
        return -1361650766;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The order n, x, y, zoom defines the byte layout; adding or widening a field also means
        // changing the constant in getSize.
        stream.writeInt32(this.n);
        stream.writeDouble(this.x);
        stream.writeDouble(this.y);
        stream.writeDouble(this.zoom);
    }

    @Override
    public final int getSize() {
        return 32;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serializeTo(this, stream);
    }

    @Override
    public final String toString() {
        return "MaskCoords(n=" + this.n + ", x=" + this.x + ", y=" + this.y + ", zoom=" + this.zoom + ')';
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31 in the same order that equals compares them.
        return (((((((0 * 31) + this.n) * 31) + Double.hashCode(this.x)) * 31) + Double.hashCode(this.y)) * 31) + Double.hashCode(this.zoom);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MaskCoords)) {
            return false;
        }
        if (this.n != ((MaskCoords) other).n) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals in line with Double.hashCode.
        if (Double.compare(this.x, ((MaskCoords) other).x) != 0) {
            return false;
        }
        if (Double.compare(this.y, ((MaskCoords) other).y) != 0) {
            return false;
        }
        if (Double.compare(this.zoom, ((MaskCoords) other).zoom) != 0) {
            return false;
        }
        return true;
    }
}
