/*
 * Carries a JSON payload and an optional zoom token for one statistics graph. writeBody writes a
 * flags int whose bit 1 marks the token, then the JSON object, then the token if present. getSize
 * adds the base bytes, the token's padded length and the JSON object's own size, so both methods
 * must treat the token the same way.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class StatsGraphItem implements StatsGraph {

    public static final TlFactoryStatsGroup CREATOR = new TlFactoryStatsGroup(17);

    public DataJSON json;

    public String zoomToken;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Bit 1 is set only when zoomToken is non-null, and the token is written further down
        // under the same test.
        int flags = zoomToken != null ? 1 : 0;
        stream.writeInt32(flags);
        Serializer.d(json, stream);
        if (zoomToken != null) {
            Intrinsics.checkNotNull(zoomToken);
            stream.writeString(zoomToken);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1901828938;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StatsGraphItem)) return false;
        StatsGraphItem that = (StatsGraphItem) other;
        if (!Intrinsics.areEqual(json, that.json)) return false;
        if (!Intrinsics.areEqual(zoomToken, that.zoomToken)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the JSON's data field rather than the JSON object itself. The token contributes 0
        // when it is null.
        return 31 * json.data.hashCode()
                + (zoomToken == null ? 0 : zoomToken.hashCode());
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.d(this, stream);
    }

    @Override
    public final String toString() {
        return "StatsGraphItem(json="
                + json + ", zoomToken="
                + zoomToken + ')';
    }

    @Override
    public final int getSize() {
        int size = 8;
        if (zoomToken != null) {
            // Length-prefixed string padded to a multiple of 4 bytes.
            int len = Utf8Utils.utf8Length(zoomToken);
            // For example, a 10-byte token becomes 11 with its 1-byte prefix and then 12 after
            // padding.
            len += len < 254 ? 1 : 4;
            size += len + ((4 - (len & 3)) & 3);
        }
        // The JSON object reports its own size, so its variable length is included in the total.
        size += json.getSize();
        return size;
    }
}
