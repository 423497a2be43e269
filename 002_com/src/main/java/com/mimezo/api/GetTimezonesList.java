/*
 * A request carrying one int, hash, which makes up its whole body. parseResponse decodes the reply
 * through ResponseFactory.FACTORY_FOUR and casts the result to TimezonesList.
 */
package com.mimezo.api;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.core4.ToStringHelper;

public final class GetTimezonesList implements com.mimezo.tl2.TlMethod {
    public static final SchemaFactory CREATOR = new SchemaFactory(16);

    public int hash;

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // The body is exactly this one 32-bit value, which is what getSize counts beyond the
        // constructor id.
        stream.writeInt32(this.hash);
    }

    @Override
    public final int getConstructorId() {
        return 1236468288;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        return (obj instanceof GetTimezonesList) && this.hash == ((GetTimezonesList) obj).hash;
    }

    @Override
    public final com.mimezo.tl2.TlObject parseResponse(NativeByteBuffer stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // A reply of any other type fails this cast with ClassCastException.
        return (TimezonesList) com.mimezo.tl.helper.Serializer.readResponse(ResponseFactory.FACTORY_FOUR, stream);
    }

    @Override
    public final int hashCode() {
        // The field itself serves as the hash, which is consistent with equals comparing only
        // hash.
        return this.hash;
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.writeBoxed(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GetTimezonesList(hash=");
        return ToStringHelper.appendIntAndClose(sb, this.hash, ')');
    }

    @Override
    public final int getSize() {
        // 4 bytes of constructor id plus 4 for hash.
        return 8;
    }
}
