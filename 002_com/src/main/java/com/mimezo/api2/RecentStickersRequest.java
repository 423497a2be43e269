/*
 * Immutable request for recent stickers, sent as an int32 attached flag and an int64 hash.
 * parseResponse reads the reply's leading constructor id and maps it either to a full sticker list
 * or to a shared not-modified instance. Because both fields are final, equals and hashCode stay
 * stable for the object's lifetime.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class RecentStickersRequest implements TlMethod {
    public final boolean attached;
    public final long hash;

    public RecentStickersRequest(boolean attached, long hash) {
        this.attached = attached;
        this.hash = hash;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public int getConstructorId() { return -1649852357; }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.attached ? 1 : 0);
        stream.writeInt64(this.hash);
    }

    public static final TlObjectFactory CREATOR = new TlObjectFactory(4);
    /**
     * 4 bytes for the attached flag, 8 for the hash and 4 fixed bytes.
     */
    public int getSize() { return 16; } // 16 is fixed size

    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // The id has already been read at this point, so readRecentStickers goes on with the body
        // that follows it; any id other than the two listed raises UnknownConstructorException
        // carrying that id.
        int k = stream.readInt32(true);
        switch (k) {
        case -1999405994:
            return ReaderFactory.readRecentStickers(stream);
        case 186120336:
            return RecentStickersNotModified.INSTANCE;
        default:
            throw new UnknownConstructorException(k, new int[0]);
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GetRecentStickers(attached=");
        sb.append(this.attached);
        sb.append(", hash=");
        return ToStringAndHash.appendLongAndClose(sb, this.hash, ')');
    }

    public int hashCode() {
        // The boolean hash times 31 plus the folded halves of the long, matching what
        // Boolean.hashCode and Long.hashCode would give.
        int aq = (this.attached ? 1231 : 1237) * 31;
        long j = this.hash;
        return aq + ((int) (j ^ (j >>> 32)));
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RecentStickersRequest)) return false;

        RecentStickersRequest other2 = (RecentStickersRequest) other;
        if (this.attached != other2.attached) return false;
        return this.hash == other2.hash;
    }
}
