/*
 * Text entity that marks a span by offset and length, both changeable through the TextEntity
 * setters. writeBody emits offset and then length as int32s. equals and hashCode use both fields,
 * so changing either one through a setter changes the hash of an object already stored in a hashed
 * collection.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;

public final class MessageEntityCashtag implements TextEntity {
    public static final ObjectFactory3 FACTORY = new ObjectFactory3(27);
    public int offset;
    public int length;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.offset);
        // Offset precedes length on the wire, and getSize counts each as 4 bytes.
        stream.writeInt32(this.length);
    }

    @Override
    public void setOffset(int i) {
        this.offset = i;
    }

    @Override
    public int getLength() {
        return this.length;
    }

    @Override
    public void setLength(int i) {
        this.length = i;
    }

    @Override
    public int getOffset() {
        return this.offset;
    }

    @Override
    public int getConstructorId() {
        return 1280209983;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessageEntityCashtag)) return false;
        MessageEntityCashtag other2 = (MessageEntityCashtag) other;
        return (this.offset == other2.offset) && (this.length == other2.length);
    }

    @Override
    public int hashCode() {
        // Example: offset 3 and length 5 give 3*31+5 = 98.
        return (this.offset * 31) + this.length;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
       Serializer.writeObject(this, stream);}

    @Override
    public String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("MessageEntityCashtag(offset=").append(this.offset).append(", length="), this.length, ')');
    }

    @Override
    public final int getSize() {
        // Two int32 fields plus the 4-byte constructor id.
        return 12;
    }
}
