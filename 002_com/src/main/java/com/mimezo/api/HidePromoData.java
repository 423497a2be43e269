/*
 * A request whose body is one Peer3 object, written through that object's own write. parseResponse
 * expects a boolean reply: it reads a constructor id and returns the shared BoolTrue or BoolFalse
 * instance.
 */
package com.mimezo.api;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.Peer3;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.UnknownConstructorException;

public final class HidePromoData implements com.mimezo.tl2.TlMethod {
    public static final SchemaFactory CREATOR = new SchemaFactory(19);

    public Peer3 peer;

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // peer must be non-null before writing, because write is called on it directly; hashCode
        // does the same.
        this.peer.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return 505748629;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        return (obj instanceof HidePromoData) && kotlin.jvm.internal.Intrinsics.areEqual(this.peer, ((HidePromoData) obj).peer);
    }

    @Override
    public final com.mimezo.tl2.TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        int constructorId = stream.readInt32(true);
        if (constructorId == -1720552011) return BoolTrue.INSTANCE;
        if (constructorId == -1132882121) return BoolFalse.INSTANCE;
        // Only the two boolean ids are accepted. Any other id throws UnknownConstructorException
        // with that id and an empty int array.
        throw new UnknownConstructorException(constructorId, new int[0]);
    }

    @Override
    public final int hashCode() {
        return this.peer.hashCode();
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HidePromoData(peer=");
        return Serializer.appendObjectAndClose(sb, this.peer, ')');
    }

    @Override
    public final int getSize() {
        com.mimezo.tl2.TlObject value = this.peer;
        // 4 for the constructor id plus the peer's own size; a null peer counts 0.
        return 4 + (value != null ? value.getSize() : 0);
    }
}
