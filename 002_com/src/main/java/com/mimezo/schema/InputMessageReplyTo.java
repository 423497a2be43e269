/*
 * Reply-to reference holding a single int message id, encoded as that one int; equality, hashing
 * and printing depend only on the id.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.core4.ToStringHelper;

public final class InputMessageReplyTo implements Peer {
    public static final TlObjectFactory2 CONSTRUCTOR = new TlObjectFactory2(22);
    public int id;

    @Override
    public final int getConstructorId() {
        return -1160215659;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The body is exactly one 4-byte int, which with 4 bytes of overhead gives the fixed 8
        // returned by getSize; a change to the body means changing that constant too.
        stream.writeInt32(this.id);
    }

    @Override
    public final int getSize() {
        return 8;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serializeTo(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendTo(new StringBuilder().append("InputMessageReplyTo(id="), this.id, ')');
    }

    @Override
    public final int hashCode() {
        // The id itself serves as the hash, so equal ids always hash equally.
        return this.id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputMessageReplyTo)) {
            return false;
        }
        if (this.id != ((InputMessageReplyTo) other).id) {
            return false;
        }
        return true;
    }
}
