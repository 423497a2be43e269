/*
 * Mutable record pairing userId with invitations, serialized as a 64-bit integer followed by a
 * 32-bit one. Equality and hashing both use both fields.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class StatsGroupTopInviter implements TlSerializable, TlObject {
    public static final ObjectDecoder CONSTRUCTOR = new ObjectDecoder(19);
    public int invitations;
    public long userId;

    /**
     * Compares userId before invitations; both must match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatsGroupTopInviter)) {
            return false;
        }
        StatsGroupTopInviter statsGroupTopInviter = (StatsGroupTopInviter) other;
        if (this.userId != statsGroupTopInviter.userId) {
            return false;
        }
        if (this.invitations != statsGroupTopInviter.invitations) {
            return false;
        }
        return true;
    }

    /**
     * Folds the 64-bit userId to 32 bits the way Long.hashCode does, then combines it with
     * invitations. For example, userId 1 and invitations 2 give 1*31+2 = 33.
     */
    @Override
    public int hashCode() {
        long j = this.userId;
        return (((int) (j ^ (j >>> 32))) * 31) + this.invitations;
    }

    /**
     * Field order matters for decoding: userId comes first (8 bytes), then invitations (4 bytes).
     */
    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.userId);
        stream.writeInt32(this.invitations);
    }

    @Override
    public int getConstructorId() {
        return 1398765469;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    /**
     * Fixed 16: the body's 12 bytes plus 4 more.
     */
    @Override
    public int getSize() {
        return 16;
    }

    @Override
    public String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("StatsGroupTopInviter(userId=").append(this.userId)
                .append(", invitations="), this.invitations, ')');
    }
}
