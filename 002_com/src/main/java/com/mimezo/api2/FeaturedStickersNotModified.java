/*
 * Wraps a single count int that forms the whole body; equality, hashing and size depend on that
 * one field alone.
 */
package com.mimezo.api2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;

public final class FeaturedStickersNotModified implements FeaturedStickers {
    public static final PacketFactory CREATOR = new PacketFactory(21);

    public int count;

    public FeaturedStickersNotModified() {
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(count);
    }

    @Override
    public final int getConstructorId() {
        return -958657434;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FeaturedStickersNotModified)) return false;

        FeaturedStickersNotModified obj = (FeaturedStickersNotModified) other;
        if (count != obj.count) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        // Because result starts at 0 the multiply has no effect, so the hash is exactly count.
        result = result * 31 + count;
        return result;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.endWithInt(new StringBuilder("FeaturedStickersNotModified(count="), count, ')');
    }

    @Override
    public final int getSize() {
        // 4 bytes outside the body plus 4 for count: always 8, whatever count holds.
        int size = 4;
        size += 4;
        return size;
    }
}
