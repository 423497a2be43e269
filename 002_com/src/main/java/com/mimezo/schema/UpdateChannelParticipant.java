/*
 * Bundles channelId, date, actorId and userId with optional prevParticipant, newParticipant and
 * invite objects and a trailing int qts. writeBody first builds a flags word from which optional
 * fields are non-null. It then writes the fixed fields, each present optional object in flag-bit
 * order, and finally qts. getSize applies the same presence rules, so the two must change
 * together, and equals and hashCode treat every optional field as nullable.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class UpdateChannelParticipant implements Update2 {
    public static final ObjectFactory CREATOR = new ObjectFactory(18);

    public long channelId;

    public int date;

    public long actorId;

    public long userId;

    /**
     * Optional: null clears flag bit 0 and leaves it out of the stream.
     */
    public ChannelParticipant prevParticipant;

    /**
     * Optional: null clears flag bit 1 and leaves it out of the stream.
     */
    public ChannelParticipant newParticipant;

    /**
     * Optional: null clears flag bit 2. When present, it is written through Serializer.writeObject
     * rather than its own write method.
     */
    public ChatInviteExported invite;

    public int qts;

    @Override
    public void writeBody(final AbstractSerializedData stream) {
        // Fields are read into locals once, so the flags and the later writes see the same values.
        final ChatInviteExported invite = this.invite;
        final TlObject newParticipant = this.newParticipant;
        Intrinsics.checkNotNullParameter(stream, "stream");
        final TlObject prevParticipant = this.prevParticipant;
        int hasInvite = 1;
        int hasPrev;
        if (prevParticipant != null) {
            hasPrev = 1;
        }
        else {
            hasPrev = 0;
        }
        int hasNew;
        if (newParticipant != null) {
            hasNew = 1;
        }
        else {
            hasNew = 0;
        }
        // hasInvite was preset to 1, and this clears it. With prevParticipant null and the other
        // two set, the flags word below is 2 | 4 = 6.
        if (invite == null) {
            hasInvite = 0;
        }
        // flags: bit 0 prevParticipant, bit 1 newParticipant, bit 2 invite
        stream.writeInt32((hasInvite != 0 ? 4 : 0) | ((hasNew != 0 ? 2 : 0) | hasPrev));
        // The fixed fields follow the flags word in this order: channelId, date, actorId, userId.
        stream.writeInt64(channelId);
        stream.writeInt32(date);
        stream.writeInt64(actorId);
        stream.writeInt64(userId);
        // Each optional object is written only when its flag bit is set, in bit order 0, 1, 2.
        // checkNotNull repeats the null test the flag already made.
        if (hasPrev != 0) {
            Intrinsics.checkNotNull(prevParticipant);
            prevParticipant.write(stream);
        }
        if (hasNew != 0) {
            Intrinsics.checkNotNull(newParticipant);
            newParticipant.write(stream);
        }
        if (hasInvite != 0) {
            Intrinsics.checkNotNull(invite);
            // The invite goes through Serializer.writeObject, while the participants use their own
            // write methods.
            Serializer.writeObject(invite, stream);
        }
        // qts always comes last, after whichever optional objects were present.
        stream.writeInt32(qts);
    }

    @Override
    public int getConstructorId() {
        return -1738720581;
    }

    @Override
    public boolean equals(final Object o) {
        final boolean b = true;

        // The labeled block reaches the shared true return only when invite and qts also match.
        // Any earlier mismatch returns false.
        Label_0073: {
            if (this != o) {
                if (o instanceof UpdateChannelParticipant) {
                    final UpdateChannelParticipant updateChannelParticipant = (UpdateChannelParticipant)o;
                    final long channelId = this.channelId;
                    if (channelId != updateChannelParticipant.channelId) {
                        return false;
                    }
                    if (date != updateChannelParticipant.date) {
                        return false;
                    }
                    if (actorId != updateChannelParticipant.actorId) {
                        return false;
                    }
                    if (userId != updateChannelParticipant.userId) {
                        return false;
                    }
                    if (!Intrinsics.areEqual(prevParticipant, updateChannelParticipant.prevParticipant)) {
                        return false;
                    }
                    if (!Intrinsics.areEqual(newParticipant, updateChannelParticipant.newParticipant)) {
                        return false;
                    }
                    if (Intrinsics.areEqual(invite, updateChannelParticipant.invite)) {
                        if (qts == updateChannelParticipant.qts) {
                            break Label_0073;
                        }
                    }
                }
                return false;
            }
        }
        return b;
    }

    @Override
    public int hashCode() {
        final long channelId = this.channelId;
        final int n = (int)(channelId ^ channelId >>> 32);
        final long actorId = this.actorId;
        final long userId = this.userId;
        final ChannelParticipant prevParticipant = this.prevParticipant;
        int hashCode;
        if (prevParticipant == null) {
            hashCode = 0;
        }
        else {
            hashCode = prevParticipant.hashCode();
        }
        final ChannelParticipant newParticipant = this.newParticipant;
        int hashCode2;
        if (newParticipant == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = newParticipant.hashCode();
        }
        final ChatInviteExported invite = this.invite;
        int hashCode3;
        if (invite == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = invite.hashCode();
        }
        // Longs fold via x ^ (x >>> 32), and null optionals contribute 0. The eight parts combine
        // left to right with factor 31.
        return ((((((n * 31 + date) * 31 + (int)(actorId ^ actorId >>> 32)) * 31 + (int)(userId ^ userId >>> 32)) * 31 + hashCode) * 31 + hashCode2) * 31 + hashCode3) * 31 + qts;
    }

    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("UpdateChannelParticipant(channelId=");
        sb.append(channelId);
        sb.append(", date=");
        sb.append(date);
        sb.append(", actorId=");
        sb.append(actorId);
        sb.append(", userId=");
        sb.append(userId);
        sb.append(", prevParticipant=");
        sb.append(prevParticipant);
        sb.append(", newParticipant=");
        sb.append(newParticipant);
        sb.append(", invite=");
        sb.append(invite);
        sb.append(", qts=");
        sb.append(qts);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int getSize() {
        final TlObject prevParticipant = this.prevParticipant;
        // v stays 0 for a null invite, matching the cleared bit 2 in writeBody.
        int v = 0;
        int v2;
        if (prevParticipant != null) {
            v2 = prevParticipant.getSize();
        }
        else {
            v2 = 0;
        }
        final TlObject newParticipant = this.newParticipant;
        int v3;
        if (newParticipant != null) {
            v3 = newParticipant.getSize();
        }
        else {
            v3 = 0;
        }
        final ChatInviteExported invite = this.invite;
        if (invite != null) {
            v = invite.getSize();
        }
        // 8 + 32 = 40 fixed bytes: flags 4, channelId 8, date 4, actorId 8, userId 8, qts 4, plus
        // 4 outside the body. With only a 20-byte new participant present, the total is 60.
        return v2 + 8 + v3 + v + 32;
    }
}
