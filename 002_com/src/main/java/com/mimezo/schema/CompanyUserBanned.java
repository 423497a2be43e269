/*
 * Fixed-width TL record of two 64-bit ids and two 32-bit ints. writeBody emits them as userId,
 * inviterId, bannedDate, date, and that sequence, not the order the fields are declared in, is the
 * wire layout. getSize is the constant sum of those widths plus 4. equals, hashCode and toString
 * cover all four fields.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;

public final class CompanyUserBanned implements CompanyUser {

    public static final TypedObjectFactory CREATOR = new TypedObjectFactory(7);
    public long inviterId;
    public int bannedDate;
    public int date;
    public long userId;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // A reader takes the fields back in this sequence, so swapping two writes of the same
        // width would silently mix values instead of failing.
        stream.writeInt64(this.userId);
        stream.writeInt64(this.inviterId);
        stream.writeInt32(this.bannedDate);
        stream.writeInt32(this.date);
    }

    @Override
    public final int getConstructorId() {
        return -2128010552;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompanyUserBanned)) {
            return false;
        }
        CompanyUserBanned companyUserBanned = (CompanyUserBanned)other;
        if (this.userId != companyUserBanned.userId) {
            return false;
        }
        if (this.inviterId != companyUserBanned.inviterId) {
            return false;
        }
        if (this.bannedDate != companyUserBanned.bannedDate) {
            return false;
        }
        return this.date == companyUserBanned.date;
    }

    @Override
    public final int hashCode() {
        long user = this.userId;
        // Each long is folded to an int by XORing its high and low 32 bits, as Long.hashCode does.
        // The results are then chained with multiplier 31 together with the two ints.
        int hash = 0x1F * (int)(user ^ user >>> 32);
        long inviter = this.inviterId;
        return ((hash + (int)(inviter ^ inviter >>> 32)) * 31 + this.bannedDate) * 31 + this.date;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final String toString() {
        long user = this.userId;
        long inviter = this.inviterId;
        int banned = this.bannedDate;
        int dateValue = this.date;
        StringBuilder stringBuilder = new StringBuilder("CompanyUserBanned(userId=");
        stringBuilder.append(user);
        stringBuilder.append(", inviterId=");
        stringBuilder.append(inviter);
        stringBuilder.append(", bannedDate=");
        stringBuilder.append(banned);
        stringBuilder.append(", date=");
        return ToStringHelper.appendIntAndClose(stringBuilder, dateValue, ')');
    }

    @Override
    public final int getSize() {
        // 8 + 8 + 4 + 4 = 24 bytes of body, plus 4.
        return 28;
    }
}
