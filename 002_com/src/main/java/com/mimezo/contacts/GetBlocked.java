/*
 * Builds a request with two int fields, offset and then limit, which writeBody writes in that
 * order and which equals, hashCode and toString compare or print. parseResponse reads one leading
 * id and picks one of two ObjectCodec readers, and throws UnknownConstructorException for any
 * other id.
 */
package com.mimezo.contacts;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class GetBlocked implements TlMethod {
    public static final ObjectCodec constructorId;
    public int limit;
    public int offset;

    /**
     * Both values are stored unchecked, so negative numbers are written as given.
     */
    public GetBlocked(int offset, int limit) {
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.offset);
        stream.writeInt32(this.limit);
    }

    @Override
    public final int getConstructorId() {
        return -176409329;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetBlocked)) {
            return false;
        }
        GetBlocked getBlocked = (GetBlocked) other;
        if (this.offset != getBlocked.offset) {
            return false;
        }
        if (this.limit != getBlocked.limit) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The leading id decides the form of the reply: -513392236 goes to readIntWithThreeVectors
        // and 182326673 goes to readTripleVectors. The id is consumed before either reader runs.
        int id = stream.readInt32(true);
        if (id == -513392236) {
            return ObjectCodec.readIntWithThreeVectors(stream);
        }
        if (id == 182326673) {
            return ObjectCodec.readTripleVectors(stream);
        }
        throw new UnknownConstructorException(id, new int[0]);
    }

    static {
        ObjectCodec objectCodec = new ObjectCodec(10);
        constructorId = objectCodec;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields with multiplier 31; offset 2 and limit 50 give 2 * 31 + 50 =
        // 112.
        return (this.offset * 31) + this.limit;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GetBlocked(offset=");
        sb.append(this.offset);
        sb.append(", limit=");
        return com.mimezo.core4.ToStringHelper.closeWithInt(sb, this.limit, ')');
    }

    @Override
    public final int getSize() {
        // 12 is the fixed 4 plus the two int32 fields written by writeBody, which have the same
        // width for any values.
        return 12;
    }
}
