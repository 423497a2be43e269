/*
 * Holds a single name string, serialized as a TL string. getSize mirrors writeBody's encoding so
 * that its result matches the bytes written.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlPayload;
import kotlin.jvm.internal.Intrinsics;

public final class ProductWhiteLabel implements TlPayload {
    public static final ConstructorDescriptorE Companion = new ConstructorDescriptorE(15);
    public static final int CONSTRUCTOR_ID = -2120680604;
    public String name;

    @Override
    public int getConstructorId() {
        return CONSTRUCTOR_ID;
    }

    @Override
    public String toString() {
        return Serializer.appendToString(new StringBuilder("ProductWhiteLabel(name="), this.name, ')');
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.name);
    }

    @Override
    public int getSize() {
        // TL string: 1- or 4-byte length prefix, padded to a multiple of 4
        int length = Utf8Utils.utf8Length(this.name);
        if (length < 254) {
            // Below 254 bytes the length takes one prefix byte. A 253-byte name becomes 254, pads
            // by 2 to 256, and the method returns 260.
            length++;
        } else {
            // At exactly 254 bytes the prefix grows to four bytes. 254 becomes 258, pads by 2 to
            // 260, and the method returns 264.
            length += 4;
        }
        int remainder = length & 3;
        // The trailing 4 accounts for the constructor ID ahead of the body.
        return length + (remainder == 0 ? 0 : 4 - remainder) + 4;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ProductWhiteLabel)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.name, ((ProductWhiteLabel) other).name)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }
}
