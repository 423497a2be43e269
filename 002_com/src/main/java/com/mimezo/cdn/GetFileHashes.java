/*
 * Request for the hash list of a file at a location, starting from a given offset. writeBody
 * writes the location object and then the offset. parseResponse reads the same vector layout as
 * GetCdnFileHashes: an id that must be 481674261, a count, and that many FileHash objects,
 * collected into an ObjectList.
 */
package com.mimezo.cdn;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.vectors.ObjectList;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.FileHash;
import com.mimezo.schema.InputChatPhoto;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class GetFileHashes implements TlMethod {
    public static final TlObjectFactory factory = new TlObjectFactory(7);

    /**
     * Has no default value. writeBody and hashCode call methods on it, so it must be set first;
     * getSize and equals accept null.
     */
    public InputChatPhoto location;

    public int offset;

    @Override
    public final int getConstructorId() {
        return -956147407;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        location.write(stream);
        stream.writeInt32(offset);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int defaultValue = ObjectList.defaultValue;
        int constructorId = stream.readInt32(true);
        int i = 0;
        // Any other id throws before the count is read.
        if (constructorId != 481674261) {
            throw new UnknownConstructorException(constructorId, new int[0]);
        }
        int count = stream.readInt32(true);
        ObjectList hashes = new ObjectList(count);
        if (count > 0) {
            for (; i < count; i++) {
                // A count of 0 leaves the list empty.
                hashes.add((FileHash) Serializer.readObject(FileHash.CREATOR, stream));
            }
        }
        return hashes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetFileHashes)) {
            return false;
        }
        GetFileHashes other = (GetFileHashes) o;
        if (!Intrinsics.areEqual(location, other.location)) {
            return false;
        }
        return offset == other.offset;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier combination as GetFile's hashCode.
        return location.hashCode() * 31 + offset;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("GetFileHashes(location=").append(location).append(", offset="),
                offset, ')');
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
        // The 8 is the offset int plus 4 bytes beyond writeBody.
        size += 8;
        return size;
    }
}
