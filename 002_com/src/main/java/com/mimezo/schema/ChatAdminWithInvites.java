/*
 * Serializes one admin's invite counters: an int64 admin id and two int32 counts, in that order.
 * The layout has a fixed size, so getSize returns a constant instead of measuring. equals,
 * hashCode and toString cover the same three fields.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class ChatAdminWithInvites implements TlSerializable, TlObject {
    public static final TlObjectFactory CONSTRUCTOR = new TlObjectFactory(14);

    public long adminId;
    public int invitesCount;
    public int revokedInvitesCount;

    @Override
    public int getConstructorId() {
        return -219353309;
    }

    @Override
    public void writeBody(final AbstractSerializedData tl) {
        Intrinsics.checkNotNullParameter(tl, "stream");
        // The field order is id, invitesCount, revokedInvitesCount, and getSize assumes exactly
        // these 16 body bytes.
        tl.writeInt64(this.adminId);
        tl.writeInt32(this.invitesCount);
        tl.writeInt32(this.revokedInvitesCount);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatAdminWithInvites)) {
            return false;
        }
        final ChatAdminWithInvites chatAdminWithInvites = (ChatAdminWithInvites)o;
        return this.adminId == chatAdminWithInvites.adminId && this.invitesCount == chatAdminWithInvites.invitesCount && this.revokedInvitesCount == chatAdminWithInvites.revokedInvitesCount;
    }

    @Override
    public int hashCode() {
        // The usual 31-based chain, starting from the admin id's hash.
        return (Long.hashCode(this.adminId) * 31 + Integer.hashCode(this.invitesCount)) * 31 + Integer.hashCode(this.revokedInvitesCount);
    }

    @Override
    public void write(final AbstractSerializedData tl) {
        Serializer.writeObject(this, tl);
    }

    @Override
    public String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("ChatAdminWithInvites(adminId=").append(this.adminId).append(", invitesCount=")
                .append(this.invitesCount).append(", revokedInvitesCount="), this.revokedInvitesCount, ')');
    }

    @Override
    public int getSize() {
        // 20 = 8 for adminId, 4 + 4 for the two counts and 4 bytes that are not part of the body.
        // Adding a field means updating this constant.
        return 20;
    }
}
