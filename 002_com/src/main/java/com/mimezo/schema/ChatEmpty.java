/*
 * Payload carrying only a 64-bit id, written as the constructor id followed by that long.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class ChatEmpty implements Identifiable {
    public static final TlObjectFactory CREATOR = new TlObjectFactory(16);
    public long id;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.id);
    }

    @Override
    public final int getConstructorId() {
        return 693512293;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal exactly when their ids match.
        return this == obj ? true : !(obj instanceof ChatEmpty) ? false : this.id == ((ChatEmpty) obj).id;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // Folds the 64-bit id into 32 bits by XORing its halves, the same result as Long.hashCode.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChatEmpty(id=");
        return ArrayToString.appendLong(sb, this.id, ')');
    }

    @Override
    public final int getSize() {
        // 4 bytes of constructor id plus 8 for the id.
        return 12;
    }
}
