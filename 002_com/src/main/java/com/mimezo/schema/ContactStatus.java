/*
 * Pairs a user id with a status object and writes them as an 8-byte id followed by the status's
 * own encoding. status is dereferenced in writeBody and hashCode, so it must be set before either
 * runs, while equals compares it with a null-aware check.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class ContactStatus
        implements com.mimezo.tl2.TlSerializable, com.mimezo.tl2.TlObject {

    public static final TypedObjectFactory CREATOR = new TypedObjectFactory(13);
    public UpdateBase2 status;
    public long userId;

    @Override
    
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.userId);
        this.status.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return 383348795;
    }

    @Override
    
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactStatus)) {
            return false;
        }
        ContactStatus other = (ContactStatus) obj;
        if (this.userId != other.userId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, other.status)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long userId = this.userId;
        // The id is folded to an int the way Long.hashCode does it. For userId 5 the fold gives 5,
        // and the result is 5 * 31 plus the status hash.
        return ((int) (userId ^ (userId >>> 32))) * 31 + this.status.hashCode();
    }

    @Override
    
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getSize() {
        com.mimezo.tl2.TlObject tlObject = this.status;
        // 12 covers the 8-byte userId plus 4 more bytes. A null status adds nothing here.
        return 12 + (tlObject != null ? tlObject.getSize() : 0);
    }

    @Override
    public final String toString() {
        return "ContactStatus(userId=" + this.userId + ", status=" + this.status + ")";
    }
}
