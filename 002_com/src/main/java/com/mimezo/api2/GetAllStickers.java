/*
 * Models a request whose body is a single 64-bit hash; its reply is decoded through
 * TlTypeFactory.FACTORY_0 and cast to ResultType. The body is fixed-size, so getSize is constant.
 * Equality and hashing use only hash, which is final and set once in the constructor.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class GetAllStickers
implements TlMethod {
    public static final PacketFactory CONSTRUCTOR = new PacketFactory(26);
    public final long hash;

    public GetAllStickers(long hash) {
        this.hash = hash;
    }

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
     * 4 bytes on top of the body plus 8 for the int64 hash, so the result is always 12.
     */
    @Override
    public int getSize() {
        return 4 + 8;
    }

    @Override
    public int getConstructorId() {
        return -1197432408;
    }

    /**
     * Long.hashCode folds both 32-bit halves of hash together, which matches equals comparing the
     * full 64-bit value.
     */
    public int hashCode() {
        return Long.hashCode(this.hash);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetAllStickers)) {
            return false;
        }
        GetAllStickers this_ = (GetAllStickers)other;
        if (this.hash != this_.hash) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "GetAllStickers(hash=" + this.hash + ')';
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
