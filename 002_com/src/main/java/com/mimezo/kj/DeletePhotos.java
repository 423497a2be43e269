/*
 * Builds a request that carries a list of serializable objects and reads back a list of 64-bit
 * integers as its reply. writeBody emits the ids as one vector, and each element writes its own
 * bytes; getSize counts the same bytes. parseResponse accepts only the vector constructor id. It
 * then reads a count and that many int64 values into a LongList.
 */
package com.mimezo.kj;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.vectors.LongList;
import com.mimezo.folders.StatsObjectFactory;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeletePhotos implements TlMethod {
    public static final StatsObjectFactory CREATOR = new StatsObjectFactory(7);

    /**
     * Every element must be a TlObject, because writeBody and getSize cast each entry to one.
     * hashCode dereferences this list without a null check.
     */
    public ArrayList ids;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // writeVector returns an iterator, and the loop uses it so that each element serializes
        // itself right after the vector header, in list order.
        Iterator it = Serializer.writeVector(stream, 481674261, this.ids);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -2016444625;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeletePhotos)) {
            return false;
        }
        return Intrinsics.areEqual(this.ids, ((DeletePhotos) obj).ids);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        int i;
        Intrinsics.checkNotNullParameter(stream, "stream");
        // This is the upper bound on the LongList's initial capacity, so a large count read from
        // the stream does not size the list up front.
        int i2 = LongList.defaultValue;
        int iD = stream.readInt32(true);
        // the response is a vector of longs
        if (iD == 481674261) {
            int iD2 = stream.readInt32(true);
            // The capacity is clamped between 0 and the bound. A negative count such as -1 gives
            // capacity 0, and the loop then reads nothing. A count above the bound still reads
            // every value while the list grows.
            LongList longList = new LongList(Math.max(0, Math.min(iD2, i2)));
            for (i = 0; i < iD2; i = 1 + i) {
                longList.add(Long.valueOf(stream.readInt64(true)));
            }
            return longList;
        }
        // Any leading id other than the vector id is rejected, with an empty array of expected
        // ids.
        throw new UnknownConstructorException(iD, new int[0]);
    }

    @Override
    public final int hashCode() {
        return this.ids.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendList(new StringBuilder("DeletePhotos(id="), this.ids, ')');
    }

    @Override
    public final int getSize() {
        Iterable<TlObject> iterable = this.ids;
        int size = 0;
        if (iterable != null) {
            // vector header: constructor id and count
            size = 8;
            for (TlObject tlObject : iterable) {
                size += tlObject.getSize();
            }
        }
        // A null list adds no vector header, so the result is just 4. Two elements of 8 bytes each
        // give 8 + 16 + 4 = 28.
        return size + 4;
    }
}
