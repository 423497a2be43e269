/*
 * Stores thirteen ban switches and an untilDate value. They are encoded as two 32-bit words: a
 * flags word with one bit per switch, then untilDate. The size is therefore fixed at 12 bytes
 * whatever the switches hold. Adding a switch means changing the constructor, writeBody, equals,
 * hashCode and toString together, because each of them lists every field.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class ChatBannedRights implements TlSerializable, TlObject {
    public static final TlObjectFactory FACTORY = new TlObjectFactory(15);
    public boolean changeInfo;
    public boolean createCall;
    public boolean embedLinks;
    public boolean inviteUsers;
    public boolean pinMessages;
    public boolean sendGames;
    public boolean sendGifs;
    public boolean sendInline;
    public boolean sendMedia;
    public boolean sendMessages;
    public boolean sendPolls;
    public boolean sendStickers;
    public int untilDate;
    public boolean viewMessages;

    /**
     * Parameters follow the bit order used in writeBody, not the field declaration order, so
     * positional callers must pass viewMessages first and untilDate last.
     */
    public ChatBannedRights(boolean viewMessages, boolean sendMessages, boolean sendMedia, boolean sendStickers, boolean sendGifs, boolean sendGames, boolean sendInline, boolean embedLinks, boolean sendPolls, boolean changeInfo, boolean inviteUsers, boolean pinMessages, boolean createCall, int untilDate) {
        this.viewMessages = viewMessages;
        this.sendMessages = sendMessages;
        this.sendMedia = sendMedia;
        this.sendStickers = sendStickers;
        this.sendGifs = sendGifs;
        this.sendGames = sendGames;
        this.sendInline = sendInline;
        this.embedLinks = embedLinks;
        this.sendPolls = sendPolls;
        this.changeInfo = changeInfo;
        this.inviteUsers = inviteUsers;
        this.pinMessages = pinMessages;
        this.createCall = createCall;
        this.untilDate = untilDate;
    }

    public ChatBannedRights() {
        // All switches off and untilDate 0, which encodes as two zero words.
        this(false, false, false, false, false, false, false, false, false, false, false, false, false, 0);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The first nine switches take the bits 1 through 256, then come 1024, 32768 and 131072,
        // and createCall takes bit 31, which makes the word negative. Bits not listed are always
        // 0. Example: viewMessages plus sendMedia gives 1 | 4 = 5, and adding createCall gives
        // Integer.MIN_VALUE | 5 = -2147483643.
        stream.writeInt32((this.viewMessages ? 1 : 0) | (this.sendMessages ? 2 : 0) | (this.sendMedia ? 4 : 0) | (this.sendStickers ? 8 : 0) | (this.sendGifs ? 16 : 0) | (this.sendGames ? 32 : 0) | (this.sendInline ? 64 : 0) | (this.embedLinks ? 128 : 0) | (this.sendPolls ? 256 : 0) | (this.changeInfo ? 1024 : 0) | (this.inviteUsers ? 32768 : 0) | (this.pinMessages ? 131072 : 0) | (this.createCall ? Integer.MIN_VALUE : 0));
        // untilDate is written as is, after the flags word.
        stream.writeInt32(this.untilDate);
    }

    @Override
    public final int getConstructorId() {
        return -1626209256;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatBannedRights)) {
            return false;
        }
        ChatBannedRights that = (ChatBannedRights) other;
        if (this.viewMessages != that.viewMessages) {
            return false;
        }
        if (this.sendMessages != that.sendMessages) {
            return false;
        }
        if (this.sendMedia != that.sendMedia) {
            return false;
        }
        if (this.sendStickers != that.sendStickers) {
            return false;
        }
        if (this.sendGifs != that.sendGifs) {
            return false;
        }
        if (this.sendGames != that.sendGames) {
            return false;
        }
        if (this.sendInline != that.sendInline) {
            return false;
        }
        if (this.embedLinks != that.embedLinks) {
            return false;
        }
        if (this.sendPolls != that.sendPolls) {
            return false;
        }
        if (this.changeInfo != that.changeInfo) {
            return false;
        }
        if (this.inviteUsers != that.inviteUsers) {
            return false;
        }
        if (this.pinMessages != that.pinMessages) {
            return false;
        }
        if (this.createCall != that.createCall) {
            return false;
        }
        if (this.untilDate != that.untilDate) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so this is the
        // usual multiply-by-31 fold over all fourteen fields.
        int hash = this.viewMessages ? 1231 : 1237;
        hash = hash * 31 + (this.sendMessages ? 1231 : 1237);
        hash = hash * 31 + (this.sendMedia ? 1231 : 1237);
        hash = hash * 31 + (this.sendStickers ? 1231 : 1237);
        hash = hash * 31 + (this.sendGifs ? 1231 : 1237);
        hash = hash * 31 + (this.sendGames ? 1231 : 1237);
        hash = hash * 31 + (this.sendInline ? 1231 : 1237);
        hash = hash * 31 + (this.embedLinks ? 1231 : 1237);
        hash = hash * 31 + (this.sendPolls ? 1231 : 1237);
        hash = hash * 31 + (this.changeInfo ? 1231 : 1237);
        hash = hash * 31 + (this.inviteUsers ? 1231 : 1237);
        hash = hash * 31 + (this.pinMessages ? 1231 : 1237);
        hash = hash * 31 + (this.createCall ? 1231 : 1237);
        // Overflow in the repeated multiply by 31 wraps silently, which only spreads the hash.
        return hash * 31 + this.untilDate;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("ChatBannedRights(viewMessages=").append(this.viewMessages)
                .append(", sendMessages=").append(this.sendMessages).append(", sendMedia=").append(this.sendMedia)
                .append(", sendStickers=").append(this.sendStickers).append(", sendGifs=").append(this.sendGifs)
                .append(", sendGames=").append(this.sendGames).append(", sendInline=").append(this.sendInline)
                .append(", embedLinks=").append(this.embedLinks).append(", sendPolls=").append(this.sendPolls)
                .append(", changeInfo=").append(this.changeInfo).append(", inviteUsers=").append(this.inviteUsers)
                .append(", pinMessages=").append(this.pinMessages).append(", createCall=").append(this.createCall)
                .append(", untilDate="), this.untilDate, ')');
    }

    @Override
    public final int getSize() {
        // 4 bytes outside the body, plus the 4-byte flags word and the 4-byte untilDate.
        return 12;
    }
}
