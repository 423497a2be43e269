/*
 * Postal address made of six strings, written one after another in declaration order after the
 * constructor id. getSize repeats one string-size formula per field and keeps a running total, so
 * it must change together with writeBody whenever a field is added, removed or reordered. equals
 * compares all six fields null-safely. hashCode dereferences streetLine1 and postCode directly and
 * passes the other fields to Serializer.mixHash.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.tl2.TlObject;
import com.mimezo.homecountry.Utf8Utils;

public final class PostAddress implements TlSerializable, TlObject {
    public static final ConstructorDescriptorE FACTORY = new ConstructorDescriptorE(10);
    public String streetLine1;
    public String streetLine2;
    public String city;
    public String state;
    public String countryIso2;
    public String postCode;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(streetLine1);
        stream.writeString(streetLine2);
        stream.writeString(city);
        stream.writeString(state);
        stream.writeString(countryIso2);
        // This write order is the wire layout: street lines, city, state, country code, then
        // postal code.
        stream.writeString(postCode);
    }

    @Override
    public int getConstructorId() {
        return 512535275;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PostAddress)) return false;
        PostAddress other2 = (PostAddress) other;
        return Intrinsics.areEqual(streetLine1, other2.streetLine1) &&
                Intrinsics.areEqual(streetLine2, other2.streetLine2) &&
                Intrinsics.areEqual(city, other2.city) &&
                Intrinsics.areEqual(state, other2.state) &&
                Intrinsics.areEqual(countryIso2, other2.countryIso2) &&
                Intrinsics.areEqual(postCode, other2.postCode);
    }

    @Override
    public int hashCode() {
        // streetLine1 and postCode must be non-null here, unlike in equals.
        return (Serializer.mixHash(Serializer.mixHash(Serializer.mixHash(Serializer.mixHash(this.streetLine1.hashCode() * 31, 31, streetLine2), 31, city), 31, state), 31, countryIso2) + postCode.hashCode());
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);}

    @Override
    public String toString() {
        return Serializer.appendAndClose(new StringBuilder("PostAddress(streetLine1=").append(streetLine1)
                .append(", streetLine2=").append(streetLine2)
                .append(", city=").append(city)
                .append(", state=").append(state)
                .append(", countryIso2=").append(countryIso2)
                .append(", postCode="), postCode, ')');
    }

    @Override
    public final int getSize() {
        // Each string: length prefix (1 or 4 bytes) plus UTF-8 bytes, padded to 4; plus the constructor id
        int strLen1 = Utf8Utils.utf8Length(streetLine1);
        // Example: a 20-byte street line takes 21 bytes with its one-byte prefix.
        int written1 = strLen1 < 254 ? strLen1 + 1 : strLen1 + 4;
        int padding1 = written1 & 3;
        // Continuing the example, 21 & 3 is 1, so 3 padding bytes bring it to 24. The extra 4 is
        // the constructor id, which is counted only once, here.
        int size1 = written1 + (padding1 == 0 ? 0 : 4 - padding1) + 4;

        int strLen2 = Utf8Utils.utf8Length(streetLine2);
        int written2 = strLen2 < 254 ? strLen2 + 1 : strLen2 + 4;
        int padding2 = written2 & 3;
        // Each later block adds its padded string size to the running total and adds no further
        // constructor id.
        int size2 = written2 + (padding2 == 0 ? 0 : 4 - padding2) + size1;

        int strLen3 = Utf8Utils.utf8Length(city);
        int written3 = strLen3 < 254 ? strLen3 + 1 : strLen3 + 4;
        int padding3 = written3 & 3;
        int size3 = written3 + (padding3 == 0 ? 0 : 4 - padding3) + size2;

        int strLen4 = Utf8Utils.utf8Length(state);
        int written4 = strLen4 < 254 ? strLen4 + 1 : strLen4 + 4;
        int padding4 = written4 & 3;
        int size4 = written4 + (padding4 == 0 ? 0 : 4 - padding4) + size3;

        int strLen5 = Utf8Utils.utf8Length(countryIso2);
        int written5 = strLen5 < 254 ? strLen5 + 1 : strLen5 + 4;
        int padding5 = written5 & 3;
        int size5 = written5 + (padding5 == 0 ? 0 : 4 - padding5) + size4;

        int strLen6 = Utf8Utils.utf8Length(postCode);
        int written6 = strLen6 < 254 ? strLen6 + 1 : strLen6 + 4;
        int padding6 = written6 & 3;
        // Example: an empty postCode costs 1 prefix byte padded to 4, so six empty strings would
        // total 6*4+4 = 28.
        return written6 + (padding6 == 0 ? 0 : 4 - padding6) + size5;
    }
}
