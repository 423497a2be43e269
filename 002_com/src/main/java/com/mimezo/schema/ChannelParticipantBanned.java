/*
 * Describes a banned or removed channel member: whether they left, the peer, who kicked them,
 * when, and the restrictions applied. The constructor rejects a null peer or bannedRights, so
 * writeBody and hashCode dereference both without checks. writeBody emits a leading int32 carrying
 * left, then peer, kickedBy, date and the rights object, and getSize mirrors that layout.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelParticipantBanned implements ChannelParticipant {
    public static final TlObjectFactory FACTORY = new TlObjectFactory(3);
    public ChatBannedRights bannedRights;
    public int date;
    public MessageEntityBase peer;
    /**
     * left is final and set only by the constructor, while the other fields stay reassignable
     * after construction.
     */
    public final boolean left;
    public long kickedBy;

    public ChannelParticipantBanned(boolean left, MessageEntityBase messageEntityBase, long kickedBy, int date, ChatBannedRights chatBannedRights) {
        Intrinsics.checkNotNullParameter(messageEntityBase, "peer");
        Intrinsics.checkNotNullParameter(chatBannedRights, "bannedRights");
        this.left = left;
        this.peer = messageEntityBase;
        this.kickedBy = kickedBy;
        this.date = date;
        this.bannedRights = chatBannedRights;
    }

    @Override
    public final int getConstructorId() {
        return 1844969806;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Bit 0 of this int32 holds left and no other bit is ever set, so the value written is
        // always 0 or 1.
        stream.writeInt32(this.left ? 1 : 0);
        this.peer.write(stream);
        stream.writeInt64(this.kickedBy);
        stream.writeInt32(this.date);
        ChatBannedRights chatBannedRights = this.bannedRights;
        // getClass() does nothing with its result; it only throws a NullPointerException if
        // bannedRights was set to null after construction.
        chatBannedRights.getClass();
        Serializer.serialize(chatBannedRights, stream);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ChannelParticipantBanned)) return false;
        ChannelParticipantBanned channelParticipantBanned = (ChannelParticipantBanned) obj;
        if (this.left != channelParticipantBanned.left) return false;
        if (!Intrinsics.areEqual(this.peer, channelParticipantBanned.peer)) return false;
        if (this.kickedBy != channelParticipantBanned.kickedBy) return false;
        if (this.date != channelParticipantBanned.date) return false;
        return Intrinsics.areEqual(this.bannedRights, channelParticipantBanned.bannedRights);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, and kickedBy is
        // folded by XORing its two 32-bit halves.
        int hashCode = (((this.left ? 1231 : 1237) * 31) + this.peer.hashCode()) * 31;
        long j = this.kickedBy;
        return ((((hashCode + ((int)(j ^ (j >>> 32)))) * 31) + this.date) * 31) + this.bannedRights.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return "ChannelParticipantBanned(left=" + this.left + ", peer=" + this.peer + ", kickedBy=" + this.kickedBy + ", date=" + this.date + ", bannedRights=" + this.bannedRights + ')';
    }

    @Override
    public final int getSize() {
        MessageEntityBase messageEntityBase = this.peer;
        // 20 is the flag int32, kickedBy and date (4+8+4) plus 4 more, and bannedRights counts as
        // a fixed 12 bytes rather than being asked for its size. For example, a 12-byte peer gives
        // 20 + 12 + 12 = 44.
        int size = 20 + (messageEntityBase != null ? messageEntityBase.getSize() + 0 : 0) + (this.bannedRights != null ? 12 : 0);
        return size;
    }
}
