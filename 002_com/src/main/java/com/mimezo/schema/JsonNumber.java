/*
 * Wraps one immutable double as a JSON number and writes it as an 8-byte body. equals uses
 * Double.compare and hashCode uses the value's bit pattern, so the two agree on the edge cases.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class JsonNumber implements InputMedia2 {

    public static final TlObjectReader2 CONSTRUCTOR = new TlObjectReader2(12);
    public final double value;

    public JsonNumber(double value) {
        super();
        this.value = value;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeDouble(this.value);
    }

    @Override
    public final int getConstructorId() {
        return 736157604;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsonNumber)) {
            return false;
        }
        JsonNumber other = (JsonNumber) obj;
        double thisValue = this.value;
        double otherValue = other.value;
        // Unlike ==, Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        // This keeps equals consistent with the bit-based hashCode.
        if (Double.compare(thisValue, otherValue) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long bits = Double.doubleToLongBits(this.value);
        // Folds the high and low halves of the 64-bit pattern, the same mixing Double.hashCode
        // uses.
        return (int) (bits ^ bits >>> 32);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("JsonNumber(value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int getSize() {
        // 8 bytes for the double plus 4 fixed bytes.
        return 12;
    }
}
