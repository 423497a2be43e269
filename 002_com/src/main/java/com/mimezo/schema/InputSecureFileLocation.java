/*
 * Value made of two 64-bit fields, id and accessHash, written in that order after the constructor
 * id. equals and hashCode compare and combine both fields, and getSize is a constant because
 * neither field varies in length.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputSecureFileLocation implements InputChatPhoto {
    public static final SchemaDeserializer FACTORY = new SchemaDeserializer(17);
    public long id;
    public long accessHash;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.id);
        // This field order is the wire layout; swapping the two writes changes the bytes produced.
        stream.writeInt64(this.accessHash);
    }

    @Override
    public int getConstructorId() {
        return -876089816;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InputSecureFileLocation)) return false;
        InputSecureFileLocation other2 = (InputSecureFileLocation) other;
        long j = this.id;
        return (j == other2.id) && (this.accessHash == other2.accessHash);
    }

    @Override
    public int hashCode() {
        long j = this.id;
        int result = (int) (j ^ (j >>> 32));
        long j2 = this.accessHash;
        // Each long is folded as Long.hashCode does, then the two results are combined with
        // multiplier 31.
        return (result * 31) + ((int) (j2 ^ (j2 >>> 32)));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("InputSecureFileLocation(id=").append(this.id).append(", accessHash=");
        return ArrayToString.appendLongAndClose(sb, this.accessHash, ')');
    }

    @Override
    public final int getSize() {
        // 8 + 8 for the two longs plus 4 for the constructor id.
        return 20;
    }
}
