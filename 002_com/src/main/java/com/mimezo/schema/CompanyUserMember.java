/*
 * Holds one membership record, a user id, an inviter id and a date, and encodes it as two 64-bit
 * values followed by a 32-bit value with no flags or optional parts, so its encoded size is
 * constant.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;

public final class CompanyUserMember implements CompanyMember {
    public static final TypedObjectFactory FACTORY = new TypedObjectFactory(9);

    public long userId;
    public long inviterId;
    public int date;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The write order userId, inviterId, date is the layout; equals compares the same three
        // fields.
        stream.writeInt64(this.userId);
        stream.writeInt64(this.inviterId);
        stream.writeInt32(this.date);
    }

    @Override
    public final int getConstructorId() {
        return 129549039;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CompanyUserMember)) {
            return false;
        }
        CompanyUserMember other = (CompanyUserMember) o;
        if (this.userId != other.userId) {
            return false;
        }
        if (this.inviterId != other.inviterId) {
            return false;
        }
        return this.date == other.date;
    }

    @Override
    public final int hashCode() {
        // Each long is folded as Long.hashCode does and combined with multiplier 31; date is added
        // last without a multiply.
        return this.date + ((((int) (this.userId ^ (this.userId >>> 32))) * 31) + ((int) (this.inviterId ^ (this.inviterId >>> 32)))) * 31;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CompanyUserMember(userId=");
        sb.append(this.userId);
        sb.append(", inviterId=");
        sb.append(this.inviterId);
        sb.append(", date=");
        return ToStringHelper.appendIntAndClose(sb, this.date, ')');
    }

    @Override
    public final int getSize() {
        // Constant because every field is fixed-width: 8 + 8 + 4 = 20 body bytes, and the returned
        // 24 is 4 more.
        return 24;
    }

}
