/*
 * Builds a request that carries a single long hash, which writeBody writes and which equals,
 * hashCode and toString use. parseResponse expects a counted list of int32 values and collects
 * them into an IntList.
 */
package com.mimezo.contacts;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.vectors.IntList;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class GetContactIDs implements TlMethod {
    public static final ObjectCodec constructorId;
    /**
     * The class has no constructor, so hash stays 0 until it is assigned.
     */
    public long hash;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.hash);
    }

    @Override
    public final int getConstructorId() {
        return 2061264541;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetContactIDs)) {
            return false;
        }
        if (this.hash != ((GetContactIDs) other).hash) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int typeId = IntList.defaultValue;
        int id = stream.readInt32(true);
        int i = 0;
        // The reply must begin with 481674261; any other id throws before a count is read.
        if (id != 481674261) {
            throw new UnknownConstructorException(id, new int[0]);
        }
        // count comes straight from the stream, and that many int32 values follow it; the loop
        // reads nothing when count is zero or negative.
        int count = stream.readInt32(true);
        IntList intList = new IntList(count);
        for (; i < count; i++) {
            intList.add(Integer.valueOf(stream.readInt32(true)));
        }
        return intList;
    }

    static {
        ObjectCodec objectCodec = new ObjectCodec(11);
        constructorId = objectCodec;
    }

    @Override
    public final int hashCode() {
        long j = this.hash;
        // Folds the high 32 bits into the low ones, as Long.hashCode does; for hash 0x100000001
        // the result is 1 ^ 1 = 0.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.closeWithLong(new StringBuilder("GetContactIDs(hash="), this.hash, ')');
    }

    @Override
    public final int getSize() {
        // 12 is the fixed 4 plus the 8-byte hash.
        return 12;
    }
}
