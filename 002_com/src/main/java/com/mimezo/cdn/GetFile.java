/*
 * Request for part of a file at a given location, with an offset, a limit and two option flags.
 * writeBody packs precise into bit 0 and cdnSupported into bit 1 of a leading int, then writes the
 * location object, offset and limit. parseResponse reads a constructor id and passes the rest of
 * the stream to a TlObjectFactory helper chosen by that id; any other id throws
 * UnknownConstructorException.
 */
package com.mimezo.cdn;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.InputChatPhoto;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class GetFile implements TlMethod {
        public static final TlObjectFactory factory = new TlObjectFactory(6);

        public final boolean precise;

        public boolean cdnSupported;

    public InputChatPhoto location;

    public int offset;

    public int limit;

        /**
         * location is null-checked here. precise cannot change after construction, but the other
         * fields can.
         */
        public GetFile(boolean precise, boolean cdnSupported, InputChatPhoto location, int offset, int limit) {
            Intrinsics.checkNotNullParameter(location, "location");
            this.precise = precise;
            this.cdnSupported = cdnSupported;
            this.location = location;
            this.offset = offset;
            this.limit = limit;
        }

    @Override
    public final int getConstructorId() {
        return -1319462148;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Example: precise true and cdnSupported false give flags 1, both true give 3, and both
        // false give 0.
        int i = (this.precise ? 1 : 0) | 0;
        stream.writeInt32(this.cdnSupported ? i | 2 : i);
        this.location.write(stream);
        stream.writeInt32(this.offset);
        stream.writeInt32(this.limit);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int constructorId = stream.readInt32(true);
        // This id equals FileCdnRedirect.getConstructorId, and 157948117 below equals FileItem's.
        // In both cases the data after the id is read by TlObjectFactory.
        if (constructorId == -242427324) {
            return TlObjectFactory.readVectorBundle(stream);
        }
        if (constructorId == 157948117) {
            return TlObjectFactory.readTypedPayload(stream);
        }
        throw new UnknownConstructorException(constructorId, new int[0]);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetFile)) {
            return false;
        }
        GetFile other = (GetFile) o;
        if (precise != other.precise) {
            return false;
        }
        if (cdnSupported != other.cdnSupported) {
            return false;
        }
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
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false, combined with the
        // usual factor of 31.
        int result = ((precise ? 1231 : 1237) * 31 + (cdnSupported ? 1231 : 1237)) * 31;
        return ((location.hashCode() + result) * 31 + offset) * 31 + limit;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("GetFile(precise=").append(precise).append(", cdnSupported=")
                .append(cdnSupported).append(", location=").append(location).append(", offset=").append(offset)
                .append(", limit="), limit, ')');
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
        // The 16 covers the flags, offset and limit ints plus 4 bytes beyond writeBody; the
        // location object adds its own size.
        size += 16;
        return size;
    }
}
