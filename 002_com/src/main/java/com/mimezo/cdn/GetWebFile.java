/*
 * Request for part of a web file at an InputNotifyPeer location, with an offset and a limit.
 * writeBody writes the location object, then offset and limit. parseResponse reads no id of its
 * own and returns whatever Serializer.readObject builds with WebFile.FACTORY, cast to WebFile. The
 * no-argument constructor fills location with InputNotifyPeerPlaceholder.INSTANCE.
 */
package com.mimezo.cdn;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.InputNotifyPeerPlaceholder;
import com.mimezo.schema.InputNotifyPeer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetWebFile implements TlMethod {
    public static final TlObjectFactory factory = new TlObjectFactory(8);

    public InputNotifyPeer location;

    public int offset;

    public int limit;

        /**
         * location is null-checked here, but the field stays public and can be reassigned later.
         */
        public GetWebFile(InputNotifyPeer location, int offset, int limit) {
            Intrinsics.checkNotNullParameter(location, "location");
            this.location = location;
            this.offset = offset;
            this.limit = limit;
        }

        /**
         * Uses InputNotifyPeerPlaceholder as location with zero offset and limit, so this constructor never
         * leaves location null.
         */
        public GetWebFile() {
            this(InputNotifyPeerPlaceholder.INSTANCE, 0, 0);
        }

    @Override
    public final int getConstructorId() {
        return 619086221;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        location.write(stream);
        stream.writeInt32(offset);
        stream.writeInt32(limit);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Unlike GetFile and the hashes requests, this method reads no constructor id; the stream
        // goes straight to Serializer.readObject.
        return (WebFile) Serializer.readObject(WebFile.FACTORY, stream);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetWebFile)) {
            return false;
        }
        GetWebFile other = (GetWebFile) o;
        if (!Intrinsics.areEqual(location, other.location)) {
            return false;
        }
        if (offset != other.offset) {
            return false;
        }
        return limit == other.limit;
    }

    @Override
    public final int hashCode() {
        // Computes (location hash × 31 + offset) × 31 + limit, the same 31-multiplier pattern as
        // the other requests.
        return (location.hashCode() * 31 + offset) * 31 + limit;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("GetWebFile(location=").append(location).append(", offset=")
                .append(offset).append(", limit="), limit, ')');
    }

    @Override
    public final int getSize() {
        TlObject location = this.location;
        int size;
        if (location != null) {
            size = location.getSize();
        } else {
            size = 0;
        }
        // The 12 is offset and limit plus 4 bytes beyond writeBody. With the placeholder location,
        // the total is the placeholder's own size plus 12.
        size += 12;
        return size;
    }
}
