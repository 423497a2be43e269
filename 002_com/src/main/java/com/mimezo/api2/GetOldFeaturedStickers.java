/*
 * Builds a request with an offset, a limit and a 64-bit hash, and decodes one of two reply shapes.
 * writeBody writes the fields as int32, int32 and int64, which is why getSize is a fixed 20 bytes
 * once the constructor id is included. parseResponse reads a constructor id and then either builds
 * a FeaturedStickersNotModified from one further int or hands the stream to
 * PacketFactory.readStateUpdateBundle.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class GetOldFeaturedStickers implements TlMethod {
    public static final TlObjectReader CONSTRUCTOR = new TlObjectReader(26);
    public int offset;
    public int limit;
    public long hash;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.offset);
        stream.writeInt32(this.limit);
        stream.writeInt64(this.hash);
    }

    @Override
    public final int getConstructorId() {
        return 2127598753;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetOldFeaturedStickers)) {
            return false;
        }
        GetOldFeaturedStickers other = (GetOldFeaturedStickers) o;
        return this.offset == other.offset &&
                this.limit == other.limit &&
                this.hash == other.hash;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int d = stream.readInt32(true);
        if (d == -958657434) {
            // This reply variant has a single int body, which is read here into count.
            int count = stream.readInt32(true);
            FeaturedStickersNotModified notModified = new FeaturedStickersNotModified();
            notModified.count = count;
            return notModified;
        } else if (d == -2067782896) {
            // The id has already been consumed, so the delegate starts reading at the body.
            return PacketFactory.readStateUpdateBundle(stream);
        } else {
            // Any other id raises UnknownConstructorException with the id that was read.
            throw new UnknownConstructorException(d, new int[0]);
        }
    }

    @Override
    public final int hashCode() {
        long hash = this.hash;
        // Adds (offset*31 + limit)*31 to the folded hash; offset 1, limit 2 and hash 0 give 33*31
        // = 1023.
        return (int) ((hash >>> 32) ^ hash) +
                (((this.offset * 31) + this.limit) * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GetOldFeaturedStickers(offset=");
        sb.append(this.offset);
        sb.append(", limit=");
        sb.append(this.limit);
        sb.append(", hash=");
        return ToStringAndHash.finishWithLong(sb, this.hash, ')');
    }

    @Override
    public final int getSize() {
        // Sums 4 for the constructor id, 4 each for offset and limit, and 8 for hash.
        return 20;
    }
}
