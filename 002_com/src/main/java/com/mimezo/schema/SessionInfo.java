/*
 * Immutable record of one admin participant that serializes itself. writeBody derives the flags
 * word from which optional fields are non-null and emits the remaining fields in fixed order.
 * getSize adds up exactly those bytes.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

/**
 * A channel participant who is an admin, as TlObjectFactory.readSessionInfo reads it (ObjectDecoder2's
 * participant kind, id 885242707): flags (1 self, 2 inviterId present, 4 rank present), userId,
 * inviterId, promotedBy, date, adminRights, rank.
 */
public final class SessionInfo implements ChannelParticipant {
    public final boolean self;
    public final boolean hasInviter;
    public final long userId;
    public final Long inviterId;
    public final long promotedBy;
    public final int date;
    public final ChatAdminRights adminRights;
    public final String rank;

    public SessionInfo(boolean self, boolean hasInviter, long userId, Long inviterId, long promotedBy, int date,
                       ChatAdminRights adminRights, String rank) {
        this.self = self;
        this.hasInviter = hasInviter;
        this.userId = userId;
        this.inviterId = inviterId;
        this.promotedBy = promotedBy;
        this.date = date;
        this.adminRights = adminRights;
        this.rank = rank;
    }

    @Override
    public int getConstructorId() {
        return 885242707;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // Bit 2 follows inviterId and bit 4 follows rank, so a null value drops both the flag and
        // the field. Example: self true, inviterId set and rank null give 1 | 2 = 3.
        stream.writeInt32((this.self ? 1 : 0) | (this.inviterId != null ? 2 : 0) | (this.rank != null ? 4 : 0));
        stream.writeInt64(this.userId);
        if (this.inviterId != null) {
            stream.writeInt64(this.inviterId);
        }
        stream.writeInt64(this.promotedBy);
        stream.writeInt32(this.date);
        // adminRights is required; a null value throws NullPointerException here and in getSize.
        this.adminRights.write(stream);
        if (this.rank != null) {
            stream.writeString(this.rank);
        }
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public int getSize() {
        // Counts 4 for the constructor id, 4 for flags, 8 for userId, 8 for an optional inviterId,
        // 8 for promotedBy and 4 for date, plus adminRights' own size. Without inviterId or rank
        // the total is 28 plus adminRights.
        int size = 4 + 4 + 8 + (this.inviterId != null ? 8 : 0) + 8 + 4 + this.adminRights.getSize();
        if (this.rank != null) {
            size += AbstractSerializedData.byteArraySize(Utf8Utils.utf8Length(this.rank));
        }
        return size;
    }
}
