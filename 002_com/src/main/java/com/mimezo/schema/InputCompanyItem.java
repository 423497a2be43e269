/*
 * An immutable pair of an int32 id and an int64 accessHash, both set only through the constructor
 * and written id first. Equality, hashing and the fixed 16-byte size follow the same scheme as
 * CompanyPeer.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class InputCompanyItem implements UpdateMarker {
    public static final ObjectReader FACTORY = new ObjectReader(16);
    /**
     * Both fields are final, so equals and hashCode results never change after construction.
     */
    public final int id;
    public final long accessHash;

    public InputCompanyItem(int id, long accessHash) {
        super();
        this.id = id;
        this.accessHash = accessHash;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.id);
        // The 4-byte id comes first and the 8-byte accessHash second.
        stream.writeInt64(this.accessHash);
    }

    @Override
    public final int getConstructorId() {
        return -1908896049;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof InputCompanyItem)) {
            return false;
        }
        if(this.id != ((InputCompanyItem)other).id) {
            return false;
        }
        return this.accessHash == ((InputCompanyItem)other).accessHash;
    }

    @Override
    public final int hashCode() {
        long accessHash = this.accessHash;
        // For example, id 2 and accessHash 1 give 62 + 1 = 63.
        return this.id * 0x1F + ((int)(accessHash ^ accessHash >>> 32));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.write(this, stream);
    }

    @Override
    public final String toString() {
        return com.mimezo.schema.ToStringAndHash.finish(new StringBuilder("InputCompanyItem(id=").append(this.id).append(", accessHash="), this.accessHash, ')');
    }

    @Override
    public final int getSize() {
        // 4 + 8 for the two fields, plus 4 matching the int constructor ID.
        return 16;
    }
}
