/*
 * Encodes a one-field request in which revoke is written as a 32-bit 1 or 0. The reply is decoded
 * as an AffectedFoundMessages object through Serializer.readObject.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class DeletePhoneCallHistory implements TlMethod {
    public boolean revoke;
    public static final SchemaReader factory = new SchemaReader(27);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.revoke ? 1 : 0);
    }

    @Override
    public final int getConstructorId() {
        return -104078327;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeletePhoneCallHistory)) return false;
        DeletePhoneCallHistory that = (DeletePhoneCallHistory) other;
        if (this.revoke != that.revoke) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        return this.revoke ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendAndClose(new StringBuilder("DeletePhoneCallHistory(revoke="), this.revoke, ')');
    }

    @Override
    public final int getSize() {
        // The size is fixed: 4 bytes of constructor id plus the 4-byte revoke word, because the
        // request has no variable-length field.
        return 8;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // The reply is read with AffectedFoundMessages.CONSTRUCTOR and cast, so callers receive
        // that concrete type behind the TlObject return.
        return (AffectedFoundMessages) Serializer.readObject(AffectedFoundMessages.CONSTRUCTOR, stream);
    }
}
