/*
 * Carries one int, expires, written as the whole body after the constructor id, so the encoded
 * size is fixed. equals and toString use that int. hashCode returns it directly, so equal objects
 * always share a hash.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;

public final class PeerSelfLocated implements PeerLocatedType {
    public static final TlObjectCodec FACTORY = new TlObjectCodec(16);
    public int expires;

    @Override
    public final int getConstructorId() {
        return -118740917;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // This is the only body field: its 4 bytes plus the 4-byte id make up the 8 that getSize
        // returns.
        stream.writeInt32(this.expires);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PeerSelfLocated)) {
            return false;
        }
        PeerSelfLocated that = (PeerSelfLocated) other;
        if (this.expires != that.expires) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.expires;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("PeerSelfLocated(expires="), this.expires, ')');
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final int getSize() {
        return 8;
    }
}
