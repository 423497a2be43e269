/*
 * Immutable record of one pushed message: ids, the peer and sender entities, two texts, two
 * display names, eight flags and the send time. getDialogId turns the peer entity into a signed
 * dialog id. equals, hashCode and toString each cover all seventeen fields, so two instances
 * compare by value.
 */
package com.mimezo.push;

import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.MessageEntityBase;
import com.mimezo.schema.PeerChannel;
import com.mimezo.schema.PeerChat;
import com.mimezo.schema.PeerEmpty;
import com.mimezo.schema.PeerUser;
import com.mimezo.schema.ToStringAndHash;
import kotlin.jvm.internal.Intrinsics;

public final class Message2 implements Update {
    public final int messageId;
    /**
     * Boxed so it can be null; a null randomId counts as 0 in hashCode.
     */
    public final Long randomId;
    public final MessageEntityBase peerId;
    public final MessageEntityBase fromId;
    public final String text;
    public final String messageObjectText;
    public final String name;
    public final String userName;
    public final boolean pinned;
    public final boolean supergroup;
    public final boolean channel;
    public final boolean edited;
    public final boolean mention;
    public final boolean scheduled;
    public final boolean localMessage;
    public final boolean isReactionPush;
    public final long sentTime;

    /**
     * Only name is checked for null; every other reference argument is stored as given.
     */
    public Message2(int messageId, Long randomId, MessageEntityBase peerId, MessageEntityBase fromId, String text, String messageObjectText, String name, String userName, boolean pinned, boolean supergroup, boolean channel, boolean edited, boolean mention, boolean scheduled, boolean localMessage, boolean isReactionPush, long sentTime) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.messageId = messageId;
        this.randomId = randomId;
        this.peerId = peerId;
        this.fromId = fromId;
        this.text = text;
        this.messageObjectText = messageObjectText;
        this.name = name;
        this.userName = userName;
        this.pinned = pinned;
        this.supergroup = supergroup;
        this.channel = channel;
        this.edited = edited;
        this.mention = mention;
        this.scheduled = scheduled;
        this.localMessage = localMessage;
        this.isReactionPush = isReactionPush;
        this.sentTime = sentTime;
    }

    // Chats and channels are addressed by negative dialog ids.
    public final long getDialogId() {
        MessageEntityBase peerId = this.peerId;
        // Example: a PeerChat with chatId 42 yields -42, and a PeerChannel with channelId 7 yields
        // -7, while a PeerUser keeps its id unchanged.
        if (peerId instanceof PeerChat) {
            return -((PeerChat) peerId).chatId;
        }
        if (peerId instanceof PeerChannel) {
            return -((PeerChannel) peerId).channelId;
        }
        if (peerId instanceof PeerUser) {
            return ((PeerUser) peerId).userId;
        }
        // Any other subtype, and a null peer, fails every test above and reaches this throw; only
        // PeerEmpty falls through.
        if (!(peerId instanceof PeerEmpty)) {
            throw new ParcelRuntimeException(6);
        }
        // PeerEmpty maps to dialog id 0.
        return 0L;
    }

    /**
     * Compares fields in declaration order and stops at the first difference; references go
     * through Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Message2)) {
            return false;
        }
        Message2 message2 = (Message2) obj;
        if (this.messageId != message2.messageId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.randomId, message2.randomId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.peerId, message2.peerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromId, message2.fromId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, message2.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageObjectText, message2.messageObjectText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, message2.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userName, message2.userName)) {
            return false;
        }
        if (this.pinned != message2.pinned) {
            return false;
        }
        if (this.supergroup != message2.supergroup) {
            return false;
        }
        if (this.channel != message2.channel) {
            return false;
        }
        if (this.edited != message2.edited) {
            return false;
        }
        if (this.mention != message2.mention) {
            return false;
        }
        if (this.scheduled != message2.scheduled) {
            return false;
        }
        if (this.localMessage != message2.localMessage) {
            return false;
        }
        if (this.isReactionPush != message2.isReactionPush) {
            return false;
        }
        return this.sentTime == message2.sentTime;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over the fields in declaration order, matching equals so that
        // equal messages hash alike.
        int result = this.messageId * 31;
        Long randomId = this.randomId;
        int withRandomId = (result + (randomId == null ? 0 : randomId.hashCode())) * 31;
        // peerId and fromId are dereferenced directly here, so hashCode needs both to be non-null
        // even though the constructor does not check them.
        int withPeerId = (this.peerId.hashCode() + withRandomId) * 31;
        // text and, further on, name are folded in through Serializer.hashString rather than
        // inline.
        int withText = Serializer.hashString((this.fromId.hashCode() + withPeerId) * 31, 31, this.text);
        String messageObjectText = this.messageObjectText;
        int withName = Serializer.hashString((withText + (messageObjectText == null ? 0 : messageObjectText.hashCode())) * 31, 31, this.name);
        String userName = this.userName;
        // Each flag adds 1231 when true and 1237 when false, the same values Boolean.hashCode
        // uses, with a multiply by 31 between flags.
        int withFlags = (((((((((withName + (userName != null ? userName.hashCode() : 0)) * 31 + (this.pinned ? 1231 : 1237)) * 31
                + (this.supergroup ? 1231 : 1237)) * 31 + (this.channel ? 1231 : 1237)) * 31 + (this.edited ? 1231 : 1237)) * 31
                + (this.mention ? 1231 : 1237)) * 31 + (this.scheduled ? 1231 : 1237)) * 31 + (this.localMessage ? 1231 : 1237)) * 31
                + (this.isReactionPush ? 1231 : 1237)) * 31;
        long sentTime = this.sentTime;
        // Folds the 64-bit time into an int by XORing its high and low halves, as Long.hashCode
        // does; for sentTime 2^32+5 that gives 1 XOR 5 = 4.
        return withFlags + (int) (sentTime ^ (sentTime >>> 32));
    }

    @Override
    public final String toString() {
        // The printed label reads Message(id=...) rather than the class name, and sentTime is
        // appended by ToStringAndHash.appendLongAndChar together with the closing parenthesis.
        return ToStringAndHash.appendLongAndChar(new StringBuilder("Message(id=").append(this.messageId).append(", randomId=").append(this.randomId)
                .append(", peerId=").append(this.peerId).append(", fromId=").append(this.fromId).append(", text=").append(this.text)
                .append(", messageObjectText=").append(this.messageObjectText).append(", name=").append(this.name)
                .append(", userName=").append(this.userName).append(", pinned=").append(this.pinned)
                .append(", supergroup=").append(this.supergroup).append(", channel=").append(this.channel)
                .append(", edited=").append(this.edited).append(", mention=").append(this.mention)
                .append(", scheduled=").append(this.scheduled).append(", localMessage=").append(this.localMessage)
                .append(", isReactionPush=").append(this.isReactionPush).append(", sentTime="), this.sentTime, ')');
    }
}
