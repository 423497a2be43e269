/*
 * Models a request that carries one final 64-bit hash as its whole body. Its reply is decoded
 * through TlTypeFactory.FACTORY_0 into a ResultType. Because the body never changes length,
 * getSize returns a constant. equals and hashCode depend on hash alone.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class GetMaskStickers
implements TlMethod {
    public static final TlObjectReader CONSTRUCTOR = new TlObjectReader(19);
    public final long hash;

    public GetMaskStickers(long hash) {
        this.hash = hash;
    }

    /**
     * Decodes with Serializer.readObject and casts to ResultType; no leading id is read here
     * first.
     */
    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        ResultType result = (ResultType)Serializer.readObject(TlTypeFactory.FACTORY_0, stream);
        return result;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.hash);
    }

    /**
     * Fixed at 12: the 4-byte lead plus the 8-byte hash that writeBody emits.
     */
    @Override
    public int getSize() {
        return 4 + 8;
    }

    @Override
    public int getConstructorId() {
        return 1678738104;
    }

    /**
     * Uses the full 64-bit value, consistent with the equality test below.
     */
    public int hashCode() {
        return Long.hashCode(this.hash);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetMaskStickers)) {
            return false;
        }
        GetMaskStickers this_ = (GetMaskStickers)other;
        if (this.hash != this_.hash) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "GetMaskStickers(hash=" + this.hash + ')';
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
