/*
 * Pairs an int company id with a long user id and writes them in that order, for a fixed size of
 * 16 bytes. equals and hashCode use both fields.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateDeleteCompanyUser implements Update2 {
    public static final ConstructorFactory FACTORY = new ConstructorFactory(4);
    public int companyId;
    public long userId;

    @Override
    public final String toString() {
        return ArrayToString.appendLong(new StringBuilder("UpdateDeleteCompanyUser(companyId=").append(this.companyId).append(", userId="), this.userId, ')');
    }

    @Override
    public final int getSize() {
        // 4 bytes for companyId, 8 for userId and 4 more make 16, whatever the values.
        return 16;
    }

    @Override
    public final int getConstructorId() {
        return -159258638;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The stream receives the 4 bytes of company id before the 8 bytes of user id, so the two
        // writes must keep this order.
        stream.writeInt32(this.companyId);
        stream.writeInt64(this.userId);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UpdateDeleteCompanyUser)) {
            return false;
        }
        UpdateDeleteCompanyUser updateDeleteCompanyUser = (UpdateDeleteCompanyUser) object;
        if (this.companyId != updateDeleteCompanyUser.companyId) {
            return false;
        }
        if (this.userId != updateDeleteCompanyUser.userId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int companyHash = this.companyId * 31;
        long userId = this.userId;
        // Folds the long into an int by XORing its high and low halves. companyId 2 with userId 5
        // gives 2 * 31 + 5 = 67, and a userId of 2^32 folds to 1.
        return ((int) (userId ^ (userId >>> 32))) + companyHash;
    }
}
