/*
 * Fixed-size record of a user whose sign-up is pending: the user, who invited them, and two
 * timestamps. Every field is a primitive, so writeBody always emits 24 bytes and getSize is a
 * constant. equals, hashCode and toString handle the four fields in the same order writeBody
 * writes them.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class CompanyUserPendingSignUp implements CompanyUser {
    public static final TypedObjectFactory CREATOR = new TypedObjectFactory(10);
    public int date;
    public int inviteDate;
    public long inviterId;
    public long userId;

    @Override
    public final int getConstructorId() {
        return -969865628;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The wire order is userId, inviterId, date, inviteDate, which is not the declaration
        // order.
        stream.writeInt64(this.userId);
        stream.writeInt64(this.inviterId);
        stream.writeInt32(this.date);
        stream.writeInt32(this.inviteDate);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CompanyUserPendingSignUp)) return false;
        CompanyUserPendingSignUp companyUserPendingSignUp = (CompanyUserPendingSignUp) obj;
        if (this.userId != companyUserPendingSignUp.userId) return false;
        if (this.inviterId != companyUserPendingSignUp.inviterId) return false;
        if (this.date != companyUserPendingSignUp.date) return false;
        return this.inviteDate == companyUserPendingSignUp.inviteDate;
    }

    @Override
    public final int hashCode() {
        long j = this.userId;
        long j2 = this.inviterId;
        // Both longs are folded by XORing their high and low halves before the multiply-by-31
        // chain, and inviteDate is added last without a further multiply.
        return ((((((int)(j ^ (j >>> 32))) * 31) + ((int)(j2 ^ (j2 >>> 32)))) * 31) + this.date) * 31 + this.inviteDate;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        long j = this.userId;
        long j2 = this.inviterId;
        int i = this.date;
        StringBuilder sb = new StringBuilder("CompanyUserPendingSignUp(userId=");
        sb.append(j);
        sb.append(", inviterId=");
        sb.append(j2);
        sb.append(", date=");
        sb.append(i);
        sb.append(", inviteDate=");
        return ToStringHelper.appendAndClose(sb, this.inviteDate, ')');
    }

    @Override
    public final int getSize() {
        // 28 is the 24 body bytes (8+8+4+4) plus the 4 extra bytes the other classes also count;
        // no field value can change it.
        return 28;
    }
}
