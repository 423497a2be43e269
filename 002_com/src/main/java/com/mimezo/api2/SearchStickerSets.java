/*
 * Immutable request holding a query string, an exclude flag and a 64-bit hash, whose reply is read
 * through TlTypeFactory.FACTORY_4. writeBody writes the flag as the whole flags int, 1 or 0, then
 * the string, then the hash. getSize counts the same parts. All fields are final and set once by
 * the constructor, which rejects a null query.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class SearchStickerSets
implements TlMethod {
    public static final TypeReader DESCRIPTOR = new TypeReader(2);
    public final boolean excludeFeatured;
    public final String query;
    /**
     * Written as 8 bytes after the query and folded into hashCode by xoring its two halves.
     */
    public final long hash;

    public SearchStickerSets(long hash, String query, boolean excludeFeatured) {
        Intrinsics.checkNotNullParameter(query, "q");
        this.excludeFeatured = excludeFeatured;
        this.query = query;
        this.hash = hash;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // excludeFeatured is flag value 1 and the only bit, so the int written is exactly 1 or 0.
        tlStream.writeInt32(this.excludeFeatured ? 1 : 0);
        tlStream.writeString(this.query);
        tlStream.writeInt64(this.hash);
    }

    @Override
    public final int getConstructorId() {
        return 896555914;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SearchStickerSets)) {
            return false;
        }
        SearchStickerSets other = (SearchStickerSets) object;
        if (this.excludeFeatured != other.excludeFeatured) {
            return false;
        }
        if (!Intrinsics.areEqual(this.query, other.query)) {
            return false;
        }
        if (this.hash != other.hash) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        return (TlObject)Serializer.readObject(TlTypeFactory.FACTORY_4, nativeByteBuffer);
    }

    @Override
    public final int hashCode() {
        long hash = this.hash;
        // Serializer.hashWithString gets the boolean hash already times 31, the multiplier 31 and
        // the query; the folded long hash is then added, e.g. hash (2L << 32) | 7 folds to 7 ^ 2 =
        // 5.
        return Serializer.hashWithString((this.excludeFeatured ? 1231 : 1237) * 31, 31, this.query) + (int)(hash ^ hash >>> 32);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.serialize((TlObject)this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SearchStickerSets(excludeFeatured=").append(this.excludeFeatured).append(", q=").append(this.query).append(", hash=");
        return ToStringAndHash.appendLong(stringBuilder, this.hash, ')');
    }

    @Override
    public final int getSize() {
        int size = 0;
        String query = this.query;
        if (query != null) {
            // length prefix (1 byte below 254, else 4) plus padding to a multiple of 4
            int length = Utf8Utils.utf8Length(query);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            if (remainder != 0) {
                // Example: the query "cats" is 4 bytes, 5 with the prefix, remainder 1, padded by
                // 3 to 8.
                size = 4 - remainder;
            }
            size += length;
        }
        // 16 bytes: the constructor id, the flags int and the 8-byte hash.
        size += 16;
        return size;
    }
}
