/*
 * Holds a single name string and writes it as one TL string; size, equality, hash and text form
 * all derive from that field.
 */
package com.mimezo.api;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class SupportName implements TlSerializable, TlObject {

    public static final SchemaFactory constructorId = new SchemaFactory(28);
    public String name;

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public int getSize() {
        // TL string: length prefix, bytes and padding to a multiple of 4
        int byteCount = Utf8Utils.utf8Length(this.name);
        // Names under 254 bytes use a one-byte length prefix. A 300-byte name instead takes a
        // 4-byte prefix to reach 304, needs no padding, and adds 4 for 308.
        if (byteCount < 254) {
            byteCount++;
        } else {
            byteCount += 4;
        }
        int i2 = byteCount & 3;
        return byteCount + (i2 == 0 ? 0 : 4 - i2) + 4;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        stream.writeString(this.name);
    }

    @Override
    public int getConstructorId() {
        return -1945767479;
    }

    @Override
    public int hashCode() {
        // Hashing the name alone matches equals, which compares only that field.
        return this.name.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SupportName)
                && Intrinsics.areEqual(this.name, ((SupportName) obj).name);
    }

    @Override
    public String toString() {
        // Produces SupportName(name=...), with the closing parenthesis appended by the helper.
        return Serializer.appendAndClose(new StringBuilder("SupportName(name="), this.name, ')');
    }
}
