/*
 * Serializes a request carrying a single int, maxQts, and parses the reply by hand into a LongList
 * of 64-bit values. With no constructor, maxQts stays 0 until it is set. equals and hashCode both
 * use that one int. The fixed size of 8 covers the 4-byte int plus 4 bytes matching the
 * constructor id.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.vectors.LongList;

public final class ReceivedQueue implements TlMethod {
    public static final ReaderFactory FACTORY = new ReaderFactory(14);
    public int maxQts;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.maxQts);
    }

    @Override
    public final int getConstructorId() {
        return 1436924774;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReceivedQueue)) {
            return false;
        }
        ReceivedQueue value = (ReceivedQueue) other;
        return this.maxQts == value.maxQts;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The reply must start with id 481674261, then an int count, then that many int64 values.
        // Any other first id throws with no expected ids listed.
        int id = stream.readInt32(true);
        switch (id) {
            case 481674261:
                int count = stream.readInt32(true);
                // Example: a count of 2 followed by two int64 values yields a LongList of two
                // boxed Longs, and a count of 0 yields an empty list.
                LongList out = new LongList(count);
                for (int index = 0; index < count; index++) {
                    out.add(Long.valueOf(stream.readInt64(true)));
                }
                return out;
            default:
                throw new UnknownConstructorException(id, new int[0]);
        }
    }

    @Override
    public final int hashCode() {
        // The int itself serves as the hash, which matches equals comparing only maxQts.
        return this.maxQts;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.closeToString(new StringBuilder("ReceivedQueue(maxQts="), this.maxQts, ')');
    }

    @Override
    public final int getSize() {
        return 8;
    }
}
