/*
 * Immutable request built from a masks flag, an offsetId and a limit. writeBody writes them in
 * that order, and parseResponse reads the reply exactly as an ArchivedStickers through its
 * CREATOR. Every field is primitive, so the serialized size is fixed.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;

public final class GetArchivedStickers implements TlMethod {
    public static final PacketFactory CONSTRUCTOR = new PacketFactory(27);
    public final boolean masks;
    public final long offsetId;
    public final int limit;

    /**
     * Parameters arrive in the order limit, offsetId, masks, which is the reverse of the field and
     * wire order. Callers must not match arguments positionally to writeBody's order.
     */
    public GetArchivedStickers(int limit, long offsetId, boolean masks) {
        this.masks = masks;
        this.offsetId = offsetId;
        this.limit = limit;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The boolean is written as a full 32-bit integer: 1 for true and 0 for false.
        stream.writeInt32(masks ? 1 : 0);
        stream.writeInt64(offsetId);
        stream.writeInt32(limit);
    }

    @Override
    public final int getConstructorId() {
        return 1475442322;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetArchivedStickers)) {
            return false;
        }
        GetArchivedStickers getArchivedStickers = (GetArchivedStickers) other;
        return masks == getArchivedStickers.masks && offsetId == getArchivedStickers.offsetId && limit == getArchivedStickers.limit;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (ArchivedStickers) Serializer.deserializeExact(ArchivedStickers.CREATOR, stream);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false. They are
        // combined with the other two fields using multiplier 31.
        return Integer.hashCode(limit) + ((Long.hashCode(offsetId) + ((masks ? 1231 : 1237) * 31)) * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.finishWithInt(new StringBuilder("GetArchivedStickers(masks=").append(masks).append(", offsetId=")
                .append(offsetId).append(", limit="), limit, ')');
    }

    @Override
    public final int getSize() {
        // Fixed at 4 (masks) + 8 (offsetId) + 4 (limit) + 4 (constructor id) = 20.
        return 20;
    }
}
