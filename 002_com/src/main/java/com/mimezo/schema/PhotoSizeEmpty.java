/*
 * Empty photo-size entry that keeps only its type string. writeBody writes the string, and getSize
 * returns its prefixed, padded length plus 4 bytes of overhead. Equality, hashing and getType all
 * read that same field.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;

public final class PhotoSizeEmpty implements PhotoSizeType {
    public static final ObjectFactory2 CONSTRUCTOR = new ObjectFactory2(1);
    /**
     * Sized in UTF-8 bytes, so non-ASCII characters count more than one each.
     */
    public String type;

    @Override
    public final int getConstructorId() {
        return 236446268;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.type);
    }

    // Length prefix of 1 byte below 254 bytes, else 4 bytes, padded to 4 bytes, plus the constructor id.
    @Override
    public final int getSize() {
        // For example, a 1-byte type becomes 2 with its prefix, pads to 4, and yields 8; a 7-byte
        // type becomes 8, needs no padding, and yields 12.
        int length = Utf8Utils.utf8Length(this.type);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        int remainder = length & 3;
        return length + (remainder == 0 ? 0 : 4 - remainder) + 4;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serializeTo(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.appendField(new StringBuilder().append("PhotoSizeEmpty(type="), this.type, ')');
    }

    @Override
    public final int hashCode() {
        // Requires a non-null type, whereas equals accepts null through Intrinsics.areEqual.
        return this.type.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhotoSizeEmpty)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.type, (Object) ((PhotoSizeEmpty) other).type)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getType() {
        return this.type;
    }
}
