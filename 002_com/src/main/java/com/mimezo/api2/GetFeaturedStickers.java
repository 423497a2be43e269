/*
 * Request object carrying one long hash. writeBody writes the hash as an int64, and getSize
 * reports 12 bytes: 8 for the hash plus 4. parseResponse reads a leading int32 and picks the reply
 * type from it. Equality and hashing use the hash alone.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class GetFeaturedStickers implements TlMethod {
    public static final TlObjectReader FACTORY = new TlObjectReader(15);
    /**
     * Final and set only through the constructor, so a request's hash cannot change after it is
     * built.
     */
    public final long hash;

    public GetFeaturedStickers(long hash) {
        this.hash = hash;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(hash);
    }

    @Override
    public final int getConstructorId() {
        return 1685588756;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetFeaturedStickers)) {
            return false;
        }
        GetFeaturedStickers that = (GetFeaturedStickers) obj;
        return hash == that.hash;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // The first int32 selects the reply. One fixed value sends the rest of the stream to
        // PacketFactory.readStateUpdateBundle. A second value builds FeaturedStickersNotModified
        // with the next int32 as its count. Any other value throws UnknownConstructorException
        // carrying the value that was read.
        int i = stream.readInt32(true);
        if (i != -2067782896) {
            if (i == -958657434) {
                int count = stream.readInt32(true);
                FeaturedStickersNotModified featuredStickersNotModified = new FeaturedStickersNotModified();
                featuredStickersNotModified.count = count;
                return featuredStickersNotModified;
            }
            throw new UnknownConstructorException(i, new int[0]);
        }
        return PacketFactory.readStateUpdateBundle(stream);
    }

    @Override
    public final int hashCode() {
        // Folds the long into an int by XOR-ing its halves. For example, 0x100000002 XOR 1 is
        // 0x100000003, and the cast keeps the low bits, giving 3.
        long value = hash;
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendLongAndClose(new StringBuilder("GetFeaturedStickers(hash="), hash, ')');
    }

    @Override
    public final int getSize() {
        return 12;
    }
}
