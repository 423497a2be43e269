/*
 * Carries a country string and two data-center numbers. writeBody writes the country as a string,
 * then thisDc, then nearestDc. getSize predicts the size from the country's UTF-8 byte length,
 * using a 1- or 4-byte length prefix and padding to a multiple of 4.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class NearestDc implements TlSerializable, TlObject {

    public static final ObjectCodec2 constructorInfo = new ObjectCodec2(4);

    /**
     * Must be non-null: hashCode and getSize use it without a check.
     */
    public String country;
    public int nearestDc;
    public int thisDc;

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.serialize(this, tlStream);
    }

    @Override 
    public final void writeBody(AbstractSerializedData tlStream) {
        
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeString(this.country);
        // thisDc goes before nearestDc, opposite to the field declaration order; swapping these
        // lines changes the byte layout.
        tlStream.writeInt32(this.thisDc);
        tlStream.writeInt32(this.nearestDc);
    }

    @Override
    public final int getConstructorId() {
        return -1910892683;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NearestDc)) {
            return false;
        }
        NearestDc that = (NearestDc) other;
        return Intrinsics.areEqual(this.country, that.country) && this.thisDc == that.thisDc && this.nearestDc == that.nearestDc;
    }

    @Override
    public final int hashCode() {
        // 31-multiplier hash over the same fields equals compares, in the same order.
        return (((this.country.hashCode() * 31) + this.thisDc) * 31) + this.nearestDc;
    }

    @Override
    public final String toString() {
        StringBuilder countryBuilder = new StringBuilder("NearestDc(country=");
        countryBuilder.append(this.country);
        countryBuilder.append(", thisDc=");
        countryBuilder.append(this.thisDc);
        countryBuilder.append(", nearestDc=");
        countryBuilder.append(this.nearestDc);
        countryBuilder.append(')');
        return countryBuilder.toString();
    }

    @Override
    public final int getSize() {
        // string length prefix (1 or 4 bytes), then padding to 4 bytes
        int length = Utf8Utils.utf8Length(this.country);
        // Lengths under 254 fit a 1-byte prefix; anything longer needs a 4-byte prefix.
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        int padding = length & 3;
        // 12 covers the two ints plus 4 bytes writeBody does not write. Example: a 2-byte country
        // gives 3, padded to 4, plus 12 = 16; a 300-byte one gives 304, already aligned, plus 12 =
        // 316.
        return length + (padding == 0 ? 0 : 4 - padding) + 12;
    }
}
