/*
 * Mutable record of a sponsored message whose optional parts are signalled by a flags word.
 * writeBody derives the flags from which fields are non-null. It then writes flags, randomId, the
 * optional sender, invite object and invite hash, channel post, start parameter, the message text
 * and the optional entity vector, in that order. getSize mirrors the same presence rules to
 * predict the encoded length. equals and hashCode treat randomId by content through Arrays, so two
 * messages with equal bytes in different arrays compare equal.
 */
package com.mimezo.schema;

import java.util.Objects;

import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class SponsoredMessage implements TlSerializable, TlObject {
    public static final ObjectDecoder FACTORY = new ObjectDecoder(12);
    /**
     * Always written and not flagged. getSize reads its length, so it must be non-null before
     * sizing.
     */
    public byte[] randomId;
    public MessageEntityBase fromId;
    /**
     * Written only when chatInviteHash is also non-null. Either one alone is dropped from the
     * output and from getSize.
     */
    public ObjectBaseB chatInvite;
    /**
     * Pairs with chatInvite under the same flag bit 16.
     */
    public String chatInviteHash;
    /**
     * Boxed so that null means absent. When set, it costs 4 bytes.
     */
    public Integer channelPost;
    public String startParam;
    /**
     * Always written as a length-prefixed string, with no flag.
     */
    public String message;
    /**
     * null omits the vector and clears flag 2. An empty list still costs 8 bytes in getSize for
     * the vector constant and count.
     */
    public ArrayList entities;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        ArrayList entityList = this.entities;
        String startParamValue = this.startParam;
        Integer post = this.channelPost;
        TlObject from = this.fromId;
        String inviteHash = this.chatInviteHash;
        Intrinsics.checkNotNullParameter(stream, "stream");
        TlObject invite = this.chatInvite;
        // The invite bit 16 needs both the object and its hash. With only one of them present,
        // neither is written.
        boolean hasInvite = invite != null && inviteHash != null;
        boolean hasFrom = from != null;
        boolean hasPost = post != null;
        boolean hasStartParam = startParamValue != null;
        boolean hasEntities = entityList != null;
        // Bit values are 1 startParam, 2 entities, 4 channelPost, 8 fromId and 16 invite. Example:
        // only fromId and channelPost set gives 8 | 4 = 12. The bit order differs from the order
        // in which the fields are written below.
        int flags = 0 | (hasInvite ? 16 : 0) | (hasFrom ? 8 : 0) | (hasPost ? 4 : 0) | (hasStartParam ? 1 : 0) | (hasEntities ? 2 : 0);
        stream.writeInt32(flags);
        byte[] randomBytes = this.randomId;
        stream.writeByteArray(randomBytes);
        if (hasFrom) {
            Intrinsics.checkNotNull(from);
            from.write(stream);
        }
        if (hasInvite) {
            Intrinsics.checkNotNull(invite);
            invite.write(stream);
        }
        if (hasInvite) {
            Intrinsics.checkNotNull(inviteHash);
            stream.writeString(inviteHash);
        }
        if (hasPost) {
            Serializer.writeInteger(post, stream);
        }
        if (hasStartParam) {
            Intrinsics.checkNotNull(startParamValue);
            stream.writeString(startParamValue);
        }
        String text = this.message;
        stream.writeString(text);
        if (hasEntities) {
            // Writes the vector header with constant 481674261 and returns the iterator the loop
            // drains. Each entity then serializes itself through its own write.
            Iterator it = Serializer.writeVectorHeader(entityList, stream, 481674261);
            while (it.hasNext()) {
                ((TlObject) it.next()).write(stream);
            }
        }
    }

    @Override
    public final int getConstructorId() {
        return 981691896;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof SponsoredMessage) {
            byte[] randomBytes = this.randomId;
            SponsoredMessage sponsoredMessage = (SponsoredMessage) other;
            // randomId is compared by content with Arrays.equals; the other fields go through
            // their own equals, with null equal to null.
            if (Arrays.equals(randomBytes, sponsoredMessage.randomId) && Intrinsics.areEqual(this.fromId, sponsoredMessage.fromId) && Intrinsics.areEqual(this.chatInvite, sponsoredMessage.chatInvite) && Intrinsics.areEqual(this.chatInviteHash, sponsoredMessage.chatInviteHash) && Intrinsics.areEqual(this.channelPost, sponsoredMessage.channelPost) && Intrinsics.areEqual(this.startParam, sponsoredMessage.startParam) && Intrinsics.areEqual(this.message, sponsoredMessage.message) && Intrinsics.areEqual(this.entities, sponsoredMessage.entities)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode hashes randomId by content, matching the Arrays.equals test in equals.
        return Objects.hash(Arrays.hashCode(this.randomId), this.fromId, this.chatInvite, this.chatInviteHash, this.channelPost, this.startParam, this.message, this.entities);
    }

    @Override
    public final void write(AbstractSerializedData stream) { Serializer.writeObject(this, stream); }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SponsoredMessage(randomId=");
        ByteArrayFormatter.appendBytes(this.randomId, sb, ", fromId=");
        sb.append(this.fromId);
        sb.append(", chatInvite=");
        sb.append(this.chatInvite);
        sb.append(", chatInviteHash=");
        sb.append(this.chatInviteHash);
        sb.append(", channelPost=");
        sb.append(this.channelPost);
        sb.append(", startParam=");
        sb.append(this.startParam);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", entities=");
        return ToStringAndHash.appendAndClose(sb, this.entities, ')');
    }

    /**
     * Starts from 8 for the constructor id and flags word, then adds each present part using the
     * same presence tests as writeBody. Worked example: an 8-byte randomId and message "hi" with
     * nothing else give 8 + 12 (8 becomes 9, padded to 12) + 4 (2 becomes 3, padded to 4) = 24.
     */
    @Override
    public final int getSize() {
        int startParamSize;
        String inviteHash = this.chatInviteHash;
        String startParamValue = this.startParam;
        int inviteSize = 0;
        int entitiesSize = 0;
        // strings and byte arrays are length-prefixed and padded to 4 bytes
        if (startParamValue != null) {
            int paramLength = Utf8Utils.utf8Length(startParamValue);
            if (paramLength >= 254) {
                paramLength += 4;
            } else {
                paramLength++;
            }
            int paramRemainder = paramLength & 3;
            startParamSize = paramLength + (paramRemainder == 0 ? 0 : 4 - paramRemainder);
        } else {
            startParamSize = 0;
        }
        int withStartParam = startParamSize + 8;
        Iterable iterable = this.entities;
        if (iterable != null) {
            // 8 for the vector constant and element count, plus each entity's own size.
            entitiesSize = 8;
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                entitiesSize += ((TlObject) it.next()).getSize();
            }
        }
        int withPost = withStartParam + entitiesSize + (this.channelPost == null ? 0 : 4);
        TlObject from = this.fromId;
        int withFrom = withPost + (from == null ? 0 : from.getSize());
        TlObject invite = this.chatInvite;
        // Same both-present condition as hasInvite in writeBody, so a lone invite or a lone hash
        // adds nothing.
        if (invite != null && inviteHash != null) {
            int objectSize = invite.getSize();
            int hashLength = Utf8Utils.utf8Length(inviteHash);
            if (hashLength >= 254) {
                hashLength += 4;
            } else {
                hashLength++;
            }
            int hashRemainder = hashLength & 3;
            inviteSize = hashLength + (hashRemainder == 0 ? 0 : 4 - hashRemainder) + objectSize;
        }
        int withInvite = withFrom + inviteSize;
        byte[] randomBytes = this.randomId;
        // Throws NullPointerException when randomId is null.
        int idLength = randomBytes.length;
        if (idLength >= 254) {
            idLength += 4;
        } else {
            idLength++;
        }
        int idRemainder = idLength & 3;
        int withRandomId = idLength + (idRemainder == 0 ? 0 : 4 - idRemainder) + withInvite;
        int messageLength = Utf8Utils.utf8Length(this.message);
        if (messageLength >= 254) {
            messageLength += 4;
        } else {
            messageLength++;
        }
        int messageRemainder = messageLength & 3;
        return messageLength + (messageRemainder == 0 ? 0 : 4 - messageRemainder) + withRandomId;
    }
}
