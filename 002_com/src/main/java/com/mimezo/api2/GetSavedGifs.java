/*
 * Immutable request holding only a 64-bit hash, set in the constructor and written as the entire
 * body. The reply is read with Serializer.readObject using TlTypeFactory.FACTORY_5 and cast to
 * ApiResultType.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.ArrayToString;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetSavedGifs implements TlMethod {
    public static final TlObjectFactory CREATOR = new TlObjectFactory(6);

    /**
     * Being final, the value cannot change after construction, so equals and hashCode stay stable
     * for the object's lifetime.
     */
    public final long hash;

    public GetSavedGifs(long hash) {
        this.hash = hash;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(hash);
    }

    @Override
    public final int getConstructorId() {
        return 1559270965;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GetSavedGifs)) return false;

        GetSavedGifs obj = (GetSavedGifs) other;
        if (hash != obj.hash) return false;
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // A reader that produces another type surfaces here as ClassCastException.
        return (ApiResultType) Serializer.readObject(TlTypeFactory.FACTORY_5, stream);
    }

    @Override
    public final int hashCode() {
        int result = 0;
        // Xor-folds the long as Long.hashCode does: for example, hash 1L << 32 folds to 1.
        result = result * 31 + (int) (hash ^ (hash >>> 32));
        return result;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return ArrayToString.endWithLong(new StringBuilder("GetSavedGifs(hash="), hash, ')');
    }

    @Override
    public final int getSize() {
        // Fixed size: 4 bytes outside the body plus the 8-byte hash, 12 in all.
        int size = 4;
        size += 8;
        return size;
    }
}
