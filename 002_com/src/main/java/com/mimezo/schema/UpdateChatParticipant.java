/*
 * Update record about a chat participant, with fixed longs and ints and three optional nested
 * objects. writeBody writes a flags int that marks which of prevParticipant, newParticipant and
 * invite are present. It then writes chatId, date, actorId and userId, the objects that are
 * present in order, and finally qts. getSize counts the same bytes: fixed parts, one int the width
 * of the constructor id, and the sizes of the non-null nested objects. equals and hashCode cover
 * all eight fields.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.core4.ToStringHelper;

public final class UpdateChatParticipant implements Update2 {
    public static final ObjectFactory CREATOR = new ObjectFactory(25);
    public long chatId;
    public int date;
    public long actorId;
    public long userId;
    /**
     * null means absent for prevParticipant, newParticipant and invite; each controls one flag
     * bit.
     */
    public LongValueSource prevParticipant;
    public LongValueSource newParticipant;
    public ChatInviteExported invite;
    public int qts;

    @Override
    public final int getConstructorId() {
        return -796432838;
    }

    @Override
    public final int getSize() {
        // Example: only newParticipant present, at 16 bytes, gives 0 + 8 + 16 + 0 + 32 = 56.
        int prevSize;
        if (this.prevParticipant != null) {
            prevSize = this.prevParticipant.getSize();
        } else {
            prevSize = 0;
        }
        // 8 is the flags int plus one int the width of the constructor id.
        int totalSize = prevSize + 8;
        LongValueSource longValueSource = this.newParticipant;
        if (longValueSource != null) {
            totalSize += longValueSource.getSize();
        }
        int inviteSize;
        ChatInviteExported chatInviteExported = this.invite;
        if (chatInviteExported != null) {
            inviteSize = chatInviteExported.getSize();
        } else {
            inviteSize = 0;
        }
        // 32 is chatId, actorId and userId (8 each) plus date and qts (4 each).
        return totalSize + inviteSize + 32;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        // The fields are public and mutable, so each is read once into a local. The flags word and
        // the objects written afterwards then come from the same values.
        ChatInviteExported invite = this.invite;
        TlObject newParticipant = this.newParticipant;
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        TlObject prevParticipant = this.prevParticipant;
        boolean hasInvite = false;
        boolean hasPrev = prevParticipant != null;
        boolean hasNew = newParticipant != null;
        if (invite != null) {
            hasInvite = true;
        }
        // bit flags mark which optional fields follow
        tlStream.writeInt32((hasInvite ? 4 : 0) | ((hasNew ? 2 : 0) | (hasPrev ? 1 : 0)));
        // Fixed fields follow the flags in this order, always before any optional object.
        tlStream.writeInt64(this.chatId);
        tlStream.writeInt32(this.date);
        tlStream.writeInt64(this.actorId);
        tlStream.writeInt64(this.userId);
        if (hasPrev) {
            Intrinsics.checkNotNull(prevParticipant);
            // The optional objects are written in bit order (prev, new, invite), which is the
            // order their flags are assigned.
            prevParticipant.write(tlStream);
        }
        if (hasNew) {
            Intrinsics.checkNotNull(newParticipant);
            newParticipant.write(tlStream);
        }
        if (hasInvite) {
            Intrinsics.checkNotNull(invite);
            // Unlike the participants, which call their own write, invite is serialized through
            // Serializer.writeObject.
            Serializer.writeObject(invite, tlStream);
        }
        // qts is written last, after all the optional parts.
        tlStream.writeInt32(this.qts);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateChatParticipant(chatId=");
        sb.append(this.chatId);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", actorId=");
        sb.append(this.actorId);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", prevParticipant=");
        sb.append(this.prevParticipant);
        sb.append(", newParticipant=");
        sb.append(this.newParticipant);
        sb.append(", invite=");
        sb.append(this.invite);
        sb.append(", qts=");
        return ToStringHelper.appendAndBuild(sb, this.qts, ')');
    }

    @Override
    public final int hashCode() {
        // Each long is folded by XORing its high and low halves, and each step multiplies by 31.
        int result = ((int) (this.chatId ^ (this.chatId >>> 32)) * 31 + this.date) * 31;
        long actorId = this.actorId;
        int result2 = (result + ((int) (actorId ^ (actorId >>> 32)))) * 31;
        long userId = this.userId;
        int result3 = (result2 + ((int) ((userId >>> 32) ^ userId))) * 31;
        LongValueSource longValueSource = this.prevParticipant;
        // A null nested object adds 0 to the hash, matching how equals treats two nulls as equal.
        int result4 = result3 + (longValueSource == null ? 0 : longValueSource.hashCode());
        int result5 = (result4 * 31) + (this.newParticipant == null ? 0 : this.newParticipant.hashCode());
        int result6 = (result5 * 31) + (this.invite != null ? this.invite.hashCode() : 0);
        return (result6 * 31) + this.qts;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateChatParticipant)) {
            return false;
        }
        UpdateChatParticipant updateChatParticipant = (UpdateChatParticipant) other;
        if (this.chatId != updateChatParticipant.chatId) {
            return false;
        }
        if (this.date != updateChatParticipant.date) {
            return false;
        }
        if (this.actorId != updateChatParticipant.actorId) {
            return false;
        }
        if (this.userId != updateChatParticipant.userId) {
            return false;
        }
        // Nested objects are compared with null-safe areEqual, which falls back to their own
        // equals.
        if (!Intrinsics.areEqual(this.prevParticipant, updateChatParticipant.prevParticipant)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newParticipant, updateChatParticipant.newParticipant)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.invite, updateChatParticipant.invite)) {
            return false;
        }
        return this.qts == updateChatParticipant.qts;
    }
}
