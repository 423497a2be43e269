/*
 * Pairs an int32 id with an int64 accessHash, written in that order, with value equality over both
 * fields. Its layout, hash and size match InputCompanyItem; the two differ in constructor ID and
 * in whether the fields are mutable.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class CompanyPeer implements TlSerializable, TlObject {
    public static final TypedObjectFactory FACTORY = new TypedObjectFactory(5);
    public int id;
    public long accessHash;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The 4-byte id is written before the 8-byte accessHash, which is the order getSize
        // assumes.
        stream.writeInt32(this.id);
        stream.writeInt64(this.accessHash);
    }

    @Override
    public final int getConstructorId() {
        return 541982537;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof CompanyPeer)) {
            return false;
        }
        if(this.id != ((CompanyPeer)other).id) {
            return false;
        }
        return this.accessHash == ((CompanyPeer)other).accessHash;
    }

    @Override
    public final int hashCode() {
        long accessHash = this.accessHash;
        // Multiplies id by 31 and adds the Long.hashCode form of accessHash. For example, id 1 and
        // accessHash 2 give 31 + 2 = 33.
        return this.id * 0x1F + ((int)(accessHash ^ accessHash >>> 32));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.write(this, stream);
    }

    @Override
    public final String toString() {
        return com.mimezo.schema.ToStringAndHash.finish(new StringBuilder("CompanyPeer(id=").append(this.id).append(", accessHash="), this.accessHash, ')');
    }

    @Override
    public final int getSize() {
        // A fixed size: 4 for id, 8 for accessHash and 4 matching the int constructor ID.
        return 16;
    }
}
