/*
 * Holds a name and an int. writeBody writes the name as a TL string and then the int. getSize
 * predicts how many bytes this takes together with the constructor id. equals, hashCode and
 * toString use both fields.
 */
package com.mimezo.api;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Constructor {@code 1935116200}: a name string followed by an int, as SchemaFactory kind 12 reads
 * it.
 */
public final class BotInfo implements TlSerializable, TlObject {

    public static final SchemaFactory CREATOR = new SchemaFactory(12);
    public String name;
    public int value;

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public int getSize() {
        // TL string: length prefix, bytes and padding to a multiple of 4
        int byteCount = Utf8Utils.utf8Length(this.name);
        // Example: a 5-byte name becomes 6 bytes with its prefix and is padded to 8, so getSize
        // returns 16. A 300-byte name takes a 4-byte prefix, reaching 304, and gives 312.
        byteCount += byteCount < 254 ? 1 : 4;
        int remainder = byteCount & 3;
        // constructor id and the int
        return byteCount + (remainder == 0 ? 0 : 4 - remainder) + 8;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.name);
        stream.writeInt32(this.value);
    }

    @Override
    public int getConstructorId() {
        return 1935116200;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal objects hash alike.
        return this.name.hashCode() * 31 + this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BotInfo)) {
            return false;
        }
        BotInfo other = (BotInfo) obj;
        return Intrinsics.areEqual(this.name, other.name) && this.value == other.value;
    }

    @Override
    public String toString() {
        return "BotInfo(name=" + this.name + ", value=" + this.value + ')';
    }
}
