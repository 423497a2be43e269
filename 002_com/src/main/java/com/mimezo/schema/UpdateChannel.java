/*
 * Holds one int64 channel id, written as the whole body. Equality, hashing and the fixed 12-byte
 * size all derive from that single field.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class UpdateChannel implements Update2 {
    public static final ObjectFactory FACTORY = new ObjectFactory(14);
    public long channelId;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The body is exactly the 8-byte channelId.
        stream.writeInt64(this.channelId);
    }

    @Override
    public final int getConstructorId() {
        return 1666927625;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateChannel)) {
            return false;
        }
        return this.channelId == ((UpdateChannel) other).channelId;
    }

    @Override
    public final int hashCode() {
        long n = this.channelId;
        // The same formula as Long.hashCode: the high 32 bits are xored into the low 32 bits. For
        // example, channelId 1 hashes to 1.
        return (int) (n ^ (n >>> 32));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.write(this, stream);
    }

    @Override
    public final String toString() {
        return com.mimezo.schema.ToStringAndHash.finish(new StringBuilder("UpdateChannel(channelId="), this.channelId, ')');
    }

    @Override
    public final int getSize() {
        // 8 for channelId plus 4 matching the int constructor ID.
        return 12;
    }
}
