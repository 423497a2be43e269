/*
 * Holds an update about a participant added to a chat: chat, user and inviter ids, plus a date and
 * a version. writeBody emits three 64-bit values followed by two 32-bit values. equals and
 * hashCode cover all five fields, and getSize returns the matching fixed length.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class UpdateChatParticipantAdd implements Update2 {
    public static final ConstructorHolder CONSTRUCTOR = new ConstructorHolder(26);
    /**
     * Fields are public and mutable, so changing one after the object is placed in a hash-based
     * collection changes its hashCode.
     */
    public long chatId;
    public int date;
    public long inviterId;
    public long userId;
    public int version;

    @Override
    public int getConstructorId() {
        return 1037718609;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // This field order fixes the wire layout and must match the reading side: chatId, userId,
        // inviterId, date, version.
        stream.writeInt64(this.chatId);
        stream.writeInt64(this.userId);
        stream.writeInt64(this.inviterId);
        stream.writeInt32(this.date);
        stream.writeInt32(this.version);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpdateChatParticipantAdd) {
                UpdateChatParticipantAdd updateChatParticipantAdd = (UpdateChatParticipantAdd) obj;
                return this.chatId == updateChatParticipantAdd.chatId && this.userId == updateChatParticipantAdd.userId && this.inviterId == updateChatParticipantAdd.inviterId && this.date == updateChatParticipantAdd.date && this.version == updateChatParticipantAdd.version;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines all five fields in write order with the usual 31 multiplier.
        return (((((((Long.hashCode(this.chatId) * 31) + Long.hashCode(this.userId)) * 31) + Long.hashCode(this.inviterId)) * 31) + Integer.hashCode(this.date)) * 31) + Integer.hashCode(this.version);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        return "UpdateChatParticipantAdd(chatId=" + this.chatId + ", userId=" + this.userId + ", inviterId=" + this.inviterId + ", date=" + this.date + ", version=" + this.version + ")";
    }

    public final long getChatId() {
        return this.chatId;
    }

    public final long getInviterId() {
        return this.inviterId;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final int getVersion() {
        return this.version;
    }

    @Override
    public int getSize() {
        // 24 bytes for the three longs, plus 12 for the two ints and the 4-byte constructor id: 36
        // in total.
        return 24 + 12;
    }
}
