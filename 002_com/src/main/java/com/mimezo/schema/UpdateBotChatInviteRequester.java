/*
 * Carries a peer, date, user id, about text, invite and qts, writing them in that fixed order:
 * peer through its own write, the primitives, the length-prefixed about string, invite through
 * Serializer.writeObject, then qts. getSize adds up the same parts, so writer and reader must
 * agree on this order. equals dereferences peer, about and invite, and getSize calls getSize on
 * peer and invite, so these must be set before use.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;

public final class UpdateBotChatInviteRequester implements Update2 {
    public static final ObjectFactory FACTORY = new ObjectFactory(5);
    public MessageEntityBase peer;
    public int date;
    public long userId;
    public String about;
    public ChatInviteExported invite;
    public int qts;

    @Override
    public final int getConstructorId() {
        return 299870598;
    }

    @Override
    public final int getSize() {
        // 16 covers the fixed-width fields: date (4), userId (8) and qts (4).
        int size = this.peer.getSize() + 16;
        int length = Utf8Utils.utf8Length(this.about);
        // short strings take a 1-byte length prefix, long ones 4 bytes; the total is padded to 4 bytes
        if (length >= 254) {
            length += 4;
        } else {
            length++;
        }
        int i = length & 3;
        // Example: a 12-byte peer gives 28; an 8-byte about becomes 9, padded by 3 to 12, for 40;
        // a 30-byte invite and the final 4 bring the total to 74.
        return this.invite.getSize() + (length + (i == 0 ? 0 : 4 - i) + size) + 4;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
        this.peer.write(tlStream);
        tlStream.writeInt32(this.date);
        tlStream.writeInt64(this.userId);
        tlStream.writeString(this.about);
        Serializer.writeObject(this.invite, tlStream);
        tlStream.writeInt32(this.qts);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateBotChatInviteRequester(peer=");
        sb.append(this.peer);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", about=");
        sb.append(this.about);
        sb.append(", invite=");
        sb.append(this.invite);
        sb.append(", qts=");
        return ToStringHelper.appendIntAndBuild(sb, this.qts, ')');
    }

    public final int hashCode() {
        // A 31-multiplier chain over the fields in declaration order, with userId folded into an
        // int by xoring its 32-bit halves.
        int hash = ((this.peer.hashCode() * 31) + this.date) * 31;
        long j = this.userId;
        int combined = Serializer.combineHash((hash + ((int) (j ^ (j >>> 32)))) * 31, 31, this.about);
        return ((this.invite.hashCode() + combined) * 31) + this.qts;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof UpdateBotChatInviteRequester) && this.peer.equals(((UpdateBotChatInviteRequester) obj).peer) && this.date == ((UpdateBotChatInviteRequester) obj).date && this.userId == ((UpdateBotChatInviteRequester) obj).userId && this.about.equals(((UpdateBotChatInviteRequester) obj).about) && this.invite.equals(((UpdateBotChatInviteRequester) obj).invite) && this.qts == ((UpdateBotChatInviteRequester) obj).qts);
    }
}
