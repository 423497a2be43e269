/*
 * Builds a request that carries one long hash, given to the constructor; writeBody writes it, and
 * equals, hashCode and toString depend on it. parseResponse reads a leading id and returns either
 * the shared ContactsNotModified object or a reply decoded by ObjectCodec.readVectorsWithInt.
 */
package com.mimezo.contacts;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class GetContacts implements TlMethod {
    public static final ObjectCodec constructorId;
    public long hash;

    public GetContacts(long hash) {
        this.hash = hash;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.hash);
    }

    @Override
    public final int getConstructorId() {
        return 1574346258;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetContacts)) {
            return false;
        }
        if (this.hash != ((GetContacts) other).hash) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int id = stream.readInt32(true);
        // -1219778094 returns the ContactsNotModified singleton and reads nothing more; -353862078
        // hands the rest of the stream to readVectorsWithInt; any other id throws
        // UnknownConstructorException.
        if (id == -1219778094) {
            return ContactsNotModified.INSTANCE;
        }
        if (id == -353862078) {
            return ObjectCodec.readVectorsWithInt(stream);
        }
        throw new UnknownConstructorException(id, new int[0]);
    }

    static {
        ObjectCodec objectCodec = new ObjectCodec(12);
        constructorId = objectCodec;
    }

    @Override
    public final int hashCode() {
        long j = this.hash;
        // Uses the same 32-bit folding as Long.hashCode, so two requests with equal hash values
        // get equal hash codes, as equals requires.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.closeWithLong(new StringBuilder("GetContacts(hash="), this.hash, ')');
    }

    @Override
    public final int getSize() {
        // The fixed 4 plus the 8-byte hash, whatever its value.
        return 12;
    }
}
