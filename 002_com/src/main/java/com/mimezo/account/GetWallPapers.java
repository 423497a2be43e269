/*
 * Builds a request whose body is a single 64-bit hash. The reply is handed to Serializer.parseWith
 * with the WallPapersItem.CONSTRUCTOR reader, and the result is expected to be a WallPapers.
 * equals and hashCode depend only on hash.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class GetWallPapers implements TlMethod {
    private static final int MAGIC = 127302966;
    public static final SchemaDeserializer FACTORY = new SchemaDeserializer(19);
    /**
     * Mutable and zero by default; it is sent unchanged as the whole body.
     */
    public long hash;

    @Override
    public int getConstructorId() {
        return MAGIC;
    }

    /**
     * 12 bytes: 8 for the hash written by writeBody plus 4 outside the body.
     */
    @Override
    public int getSize() {
        return 12;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.hash);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The reply is decoded by WallPapersItem.CONSTRUCTOR and cast to WallPapers, so a result of
        // any other class fails with ClassCastException.
        return (WallPapers) Serializer.parseWith(WallPapersItem.CONSTRUCTOR, stream);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GetWallPapers(hash=");
        sb.append(this.hash);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetWallPapers)) {
            return false;
        }
        GetWallPapers that = (GetWallPapers) other;
        return this.hash == that.hash;
    }

    /**
     * Folds the long into an int by XOR of its upper and lower halves, the same rule as
     * Long.hashCode, so equal hashes give equal codes.
     */
    @Override
    public int hashCode() {
        return (int) (this.hash ^ (this.hash >>> 32));
    }
}
