/*
 * Holds one string, name, and writes it as a single length-prefixed field after the constructor id
 * from getConstructorId. write hands the boxing to Serializer.writeBoxed, and getSize predicts the
 * resulting byte count. Equality, hashing and toString depend only on name.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlPayload;

public final class InputProductWhiteLabel implements TlPayload {
    public static final SchemaDeserializer FACTORY = new SchemaDeserializer(16);
    public String name;

    @Override
    public final int getConstructorId() {
        return -195725419;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // name must be non-null here and in hashCode, which calls name.hashCode() with no null
        // check.
        stream.writeString(this.name);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputProductWhiteLabel)) {
            return false;
        }
        InputProductWhiteLabel that = (InputProductWhiteLabel) other;
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return Serializer.appendStringAndClose(new StringBuilder("InputProductWhiteLabel(name="), this.name, ')');
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final int getSize() {
        // Length prefix plus bytes, padded to 4, plus the constructor id
        int size = Utf8Utils.utf8Length(this.name);
        // Strings under 254 UTF-8 bytes take a one-byte length prefix, and longer ones take four
        // bytes.
        if (size < 254) {
            size++;
        } else {
            size += 4;
        }
        int size2 = size;
        // Example: a 5-byte name gives 6 after the prefix. 6 & 3 is 2, so 2 padding bytes make 8,
        // and adding 4 for the id gives 12.
        int i = size & 3;
        return size2 + (i == 0 ? 0 : 4 - i) + 4;
    }
}
