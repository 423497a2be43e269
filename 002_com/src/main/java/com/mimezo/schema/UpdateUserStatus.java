/*
 * Reports a status for one user id, encoded as the 64-bit userId followed by the status object's
 * full encoding. equals, hashCode and getSize cover the same two fields.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateUserStatus implements Update2 {
    public static final TlFactoryUpdates FACTORY = new TlFactoryUpdates(11);
    public UpdateBase2 status;
    public long userId;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // userId comes first, then status; getSize counts 8 bytes for the id.
        stream.writeInt64(this.userId);
        this.status.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -440534818;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateUserStatus)) {
            return false;
        }
        UpdateUserStatus that = (UpdateUserStatus) other;
        if (this.userId != that.userId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, that.status)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.userId;
        // Folds the long to an int the way Long.hashCode does, multiplies it by 31 and adds the
        // status hash, so status must be non-null.
        return this.status.hashCode() + ((int) (j ^ (j >>> 32))) * 31;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "UpdateUserStatus(userId=" + this.userId + ", status=" + this.status + ')';
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.status;
        // The 12 is the 8-byte userId plus the 4 bytes outside the body; a null status counts as
        // 0.
        return (tlObject != null ? tlObject.getSize() : 0) + 12;
    }
}
