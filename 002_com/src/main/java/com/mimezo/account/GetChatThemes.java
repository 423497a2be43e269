/*
 * Request with a single 64-bit hash whose reply is read as ChatThemes. The body holds only that
 * hash, so the serialized size is fixed. equals, hashCode and toString all depend on hash alone,
 * so two requests with the same hash are interchangeable.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class GetChatThemes implements TlMethod {
    public static final SchemaDeserializer CONSTRUCTOR = new SchemaDeserializer(11);
    public long hash;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // These 8 bytes are the whole body after the constructor id, and getSize counts on that.
        stream.writeInt64(this.hash);
    }

    @Override
    public final int getConstructorId() {
        return -700916087;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetChatThemes)) {
            return false;
        }
        GetChatThemes that = (GetChatThemes) other;
        if (this.hash != that.hash) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The reply is read through the primary object factory and cast, so a reply of any other
        // type fails with ClassCastException.
        return (ChatThemes) Serializer.readResult(ObjectFactory.primaryFactory, stream);
    }

    @Override
    public final int hashCode() {
        long j = this.hash;
        // Folds the high 32 bits into the low 32 bits. For example, a hash of 0x1_00000001 gives
        // 0x1_00000001 ^ 0x1 = 0x1_00000000, which truncates to 0.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.write(this, stream);
    }

    @Override
    public final String toString() {
        return "GetChatThemes(hash=" + this.hash + ")";
    }

    @Override
    public final int getSize() {
        // 12 bytes: the 4-byte constructor id plus the 8-byte hash written by writeBody.
        return 12;
    }
}
