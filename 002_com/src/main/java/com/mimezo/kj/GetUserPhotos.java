/*
 * Builds a request for a page of one user's photos, made of a user reference and three paging
 * values. writeBody writes the user object, then offset as int32, maxId as int64 and limit as
 * int32, in that fixed order. parseResponse picks between two reply shapes by their leading
 * constructor id. These ids are the ones returned by PhotosItem and PhotosSlice, and reading the
 * rest is handed to StatsObjectFactory.
 */
package com.mimezo.kj;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.folders.StatsObjectFactory;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.EmptyMessage;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class GetUserPhotos implements TlMethod {
    public static final StatsObjectFactory CREATOR = new StatsObjectFactory(8);

    public InputPaymentCredentialsBase userId;
    public int offset;
    public long maxId;
    public int limit;

    /**
     * The defaults are the EmptyMessage placeholder user and zero for every paging value.
     */
    public GetUserPhotos() {
        this(EmptyMessage.INSTANCE, 0, 0L, 0);
    }

    public GetUserPhotos(InputPaymentCredentialsBase userId, int offset, long maxId, int limit) {
        // Passing a null userId throws here, so writeBody and hashCode can dereference it freely.
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        this.offset = offset;
        this.maxId = maxId;
        this.limit = limit;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The order of these writes is the wire layout. Reordering them changes what the receiver
        // reads.
        this.userId.write(tlStream);
        tlStream.writeInt32(this.offset);
        tlStream.writeInt64(this.maxId);
        tlStream.writeInt32(this.limit);
    }

    @Override
    public final int getConstructorId() {
        return -1848823128;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetUserPhotos)) {
            return false;
        }
        GetUserPhotos getUserPhotos = (GetUserPhotos) obj;
        if (!Intrinsics.areEqual(this.userId, getUserPhotos.userId)) {
            return false;
        }
        if (this.offset != getUserPhotos.offset || this.maxId != getUserPhotos.maxId || this.limit != getUserPhotos.limit) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int id = stream.readInt32(true);
        // This id equals PhotosItem.getConstructorId(), the shape that carries the complete lists.
        if (id == -1916114267) {
            return StatsObjectFactory.readCountedStats(stream);
        }
        // This id equals PhotosSlice.getConstructorId(), the shape that also carries a count ahead
        // of its lists.
        if (id == 352657236) {
            return StatsObjectFactory.readGraphsAndLists(stream);
        }
        throw new UnknownConstructorException(id, new int[0]);
    }

    @Override
    public final int hashCode() {
        // The fields are folded with multiplier 31. The long maxId becomes an int by XOR-ing its
        // high and low 32-bit halves, matching Long.hashCode.
        int iHashCode = ((this.userId.hashCode() * 31) + this.offset) * 31;
        long j = this.maxId;
        return ((iHashCode + ((int) (j ^ (j >>> 32)))) * 31) + this.limit;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder sbAppendInt = new StringBuilder("GetUserPhotos(userId=");
        sbAppendInt.append(this.userId);
        sbAppendInt.append(", offset=");
        sbAppendInt.append(this.offset);
        sbAppendInt.append(", maxId=");
        sbAppendInt.append(this.maxId);
        sbAppendInt.append(", limit=");
        return ToStringHelper.appendInt(sbAppendInt, this.limit, ')');
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.userId;
        // The 20 bytes are offset (4), maxId (8) and limit (4), plus 4 more, as in this package's
        // other getSize methods. A 12-byte user gives 32.
        return tlObject != null ? tlObject.getSize() + 20 : 20;
    }
}
