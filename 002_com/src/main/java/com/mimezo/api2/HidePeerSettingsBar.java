/*
 * Serializes a request holding only a peer and decodes a boolean reply by hand rather than through
 * a factory. There is no constructor, so peer starts as null. It has to be assigned before
 * writeBody or hashCode, because both dereference it.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.Peer3;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class HidePeerSettingsBar implements TlMethod {
    public static final TlObjectFactory FACTORY = new TlObjectFactory(20);
    public Peer3 peer;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.peer.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return 1336717624;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HidePeerSettingsBar)) {
            return false;
        }
        HidePeerSettingsBar value = (HidePeerSettingsBar) other;
        return Intrinsics.areEqual(this.peer, value.peer);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The reply is a bare constructor id with no body. Each of the two known ids maps to a
        // shared BoolFalse or BoolTrue instance.
        int id = stream.readInt32(true);
        TlObject out;
        switch (id) {
            case -1132882121:
                out = BoolFalse.INSTANCE;
                break;
            case -1720552011:
                out = BoolTrue.INSTANCE;
                break;
            default:
                // Any other id ends decoding with an exception that lists no expected ids.
                throw new UnknownConstructorException(id, new int[0]);
        }
        return out;
    }

    @Override
    public final int hashCode() {
        return this.peer.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.closeToString(new StringBuilder("HidePeerSettingsBar(peer="), this.peer, ')');
    }

    @Override
    public final int getSize() {
        int size;
        if (this.peer != null) {
            size = this.peer.getSize();
        } else {
            size = 0;
        }
        // Adds 4 bytes over the peer's size, matching the int constructor id. An unset peer counts
        // as zero here, even though writeBody needs it.
        return size + 4;
    }
}
