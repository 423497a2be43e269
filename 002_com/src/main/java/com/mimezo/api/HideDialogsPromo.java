/*
 * A request holding one immutable 64-bit id, fixed at construction and written as the whole body.
 * parseResponse reads a constructor id and maps it to one of three results: a record read by
 * SchemaFactory.readSizedRecord, the shared DialogsPromoEmpty, or the shared
 * DialogsPromoNotModified. Any other id throws UnknownConstructorException.
 */
package com.mimezo.api;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.UnknownConstructorException;

public final class HideDialogsPromo implements com.mimezo.tl2.TlMethod {
    public static final SchemaFactory CREATOR = new SchemaFactory(18);

    public final long id;

    public HideDialogsPromo(long id) {
        this.id = id;
    }

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.id);
    }

    @Override
    public final int getConstructorId() {
        return 718430688;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        return (obj instanceof HideDialogsPromo) && this.id == ((HideDialogsPromo) obj).id;
    }

    @Override
    public final com.mimezo.tl2.TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        int constructorId = stream.readInt32(true);
        if (constructorId == -761236209) return SchemaFactory.readSizedRecord(stream);
        // This id equals DialogsPromoEmpty.getConstructorId. That reply carries no body, so the
        // singleton is returned without further reads.
        if (constructorId == -548317740) return DialogsPromoEmpty.INSTANCE;
        if (constructorId == 919750240) return DialogsPromoNotModified.INSTANCE;
        throw new UnknownConstructorException(constructorId, new int[0]);
    }

    @Override
    public final int hashCode() {
        long l = this.id;
        // Same folding as Long.hashCode: the high and low 32 bits are XORed. Example: id 1 hashes
        // to 1.
        return (int) (l ^ (l >>> 32));
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HideDialogsPromo(id=");
        return ToStringAndHash.appendLongAndClose(sb, this.id, ')');
    }

    @Override
    public final int getSize() {
        // 4 bytes of constructor id plus 8 for the 64-bit id.
        return 12;
    }
}
