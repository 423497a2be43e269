/*
 * Models a push payload of twenty optional fields, each left out of the wire form when null.
 * writeBody builds a 32-bit flags word with one bit per present field, bits 0, 1 and 3 to 16. Bit
 * 17 covers a group of updates, miniAppId, miniAppName and actionUrl, written only when all four
 * are non-null. The present values then follow in a fixed order. getSize must add up exactly the
 * same pieces, so any field change has to be mirrored in writeBody, getSize, equals, hashCode and
 * toString.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class PushBody implements TlSerializable, TlObject {

    public static final ConstructorDescriptorE CREATOR = new ConstructorDescriptorE(16);

    /**
     * Each field below is nullable; null clears its flag bit and drops the value from the stream.
     */
    public String addr;

    /**
     * Written as 8 bytes when set; callId and groupCallId are the other 8-byte fields, and every
     * Integer field takes 4.
     */
    public Long callAh;

    public Long callId;

    public Integer channelId;

    public Integer chatFromId;

    public Integer chatId;

    public Integer contactId;

    public Long groupCallId;

    public Integer dc;

    public Integer fromId;

    public Integer maxId;

    public Integer mention;

    public String messages;

    public Integer msgId;

    public String phoneNumber;

    /**
     * Held and written as a string, not as a number.
     */
    public String randomId;

    /**
     * Written only together with miniAppId, miniAppName and actionUrl; if any of the four is null,
     * none of them is written or counted.
     */
    public TlUpdates updates;

    /**
     * One of the four fields grouped under flag bit 17.
     */
    public String miniAppId;

    public String miniAppName;

    public String actionUrl;

    @Override
    public int getConstructorId() {
        return 634373212;
    }

    @Override
    public boolean equals(Object other) {
        // Compares all twenty fields with null-safe equality, so two instances with every field
        // null are equal.
        if (this == other) return true;
        if (!(other instanceof PushBody)) return false;
        final PushBody that = (PushBody) other;
        if (!(Intrinsics.areEqual(addr, that.addr))) return false;
        if (!(Intrinsics.areEqual(callAh, that.callAh))) return false;
        if (!(Intrinsics.areEqual(callId, that.callId))) return false;
        if (!(Intrinsics.areEqual(channelId, that.channelId))) return false;
        if (!(Intrinsics.areEqual(chatFromId, that.chatFromId))) return false;
        if (!(Intrinsics.areEqual(chatId, that.chatId))) return false;
        if (!(Intrinsics.areEqual(contactId, that.contactId))) return false;
        if (!(Intrinsics.areEqual(groupCallId, that.groupCallId))) return false;
        if (!(Intrinsics.areEqual(dc, that.dc))) return false;
        if (!(Intrinsics.areEqual(fromId, that.fromId))) return false;
        if (!(Intrinsics.areEqual(maxId, that.maxId))) return false;
        if (!(Intrinsics.areEqual(mention, that.mention))) return false;
        if (!(Intrinsics.areEqual(messages, that.messages))) return false;
        if (!(Intrinsics.areEqual(msgId, that.msgId))) return false;
        if (!(Intrinsics.areEqual(phoneNumber, that.phoneNumber))) return false;
        if (!(Intrinsics.areEqual(randomId, that.randomId))) return false;
        if (!(Intrinsics.areEqual(updates, that.updates))) return false;
        if (!(Intrinsics.areEqual(miniAppId, that.miniAppId))) return false;
        if (!(Intrinsics.areEqual(miniAppName, that.miniAppName))) return false;
        if (!(Intrinsics.areEqual(actionUrl, that.actionUrl))) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the same twenty fields as equals with the 31-multiplier scheme, using 0 for null,
        // so equal objects hash alike.
        int result = addr != null ? addr.hashCode() : 0;
        result = 31 * result + (callAh != null ? callAh.hashCode() : 0);
        result = 31 * result + (callId != null ? callId.hashCode() : 0);
        result = 31 * result + (channelId != null ? channelId.hashCode() : 0);
        result = 31 * result + (chatFromId != null ? chatFromId.hashCode() : 0);
        result = 31 * result + (chatId != null ? chatId.hashCode() : 0);
        result = 31 * result + (contactId != null ? contactId.hashCode() : 0);
        result = 31 * result + (groupCallId != null ? groupCallId.hashCode() : 0);
        result = 31 * result + (dc != null ? dc.hashCode() : 0);
        result = 31 * result + (fromId != null ? fromId.hashCode() : 0);
        result = 31 * result + (maxId != null ? maxId.hashCode() : 0);
        result = 31 * result + (mention != null ? mention.hashCode() : 0);
        result = 31 * result + (messages != null ? messages.hashCode() : 0);
        result = 31 * result + (msgId != null ? msgId.hashCode() : 0);
        result = 31 * result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
        result = 31 * result + (randomId != null ? randomId.hashCode() : 0);
        result = 31 * result + (updates != null ? updates.hashCode() : 0);
        result = 31 * result + (miniAppId != null ? miniAppId.hashCode() : 0);
        result = 31 * result + (miniAppName != null ? miniAppName.hashCode() : 0);
        result = 31 * result + (actionUrl != null ? actionUrl.hashCode() : 0);
        return result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public int getSize() {
        // strings: length prefix (1 byte below 254, else 4), padded to 4 bytes
        int len = 0;
        // Only a non-null string adds its prefixed, padded size; an absent addr costs nothing.
        if (addr != null) {
            int strLen = Utf8Utils.utf8Length(addr);
            if (strLen < 254) {
                strLen++;
            } else {
                strLen += 4;
            }
            final int rem = strLen & 3;
            len += strLen + (rem == 0 ? 0 : 4 - rem);
        }
        // constructor id and flags
        len += 8;
        // Boxed numbers add 8 bytes for Long and 4 for Integer when present, matching the
        // writeLong and writeInt calls in writeBody.
        len += callAh != null ? 8 : 0;
        len += callId != null ? 8 : 0;
        len += channelId != null ? 4 : 0;
        len += chatFromId != null ? 4 : 0;
        len += chatId != null ? 4 : 0;
        len += contactId != null ? 4 : 0;
        len += groupCallId != null ? 8 : 0;
        len += dc != null ? 4 : 0;
        len += fromId != null ? 4 : 0;
        len += maxId != null ? 4 : 0;
        len += mention != null ? 4 : 0;
        // Example: a 2-byte messages value becomes 3 with its prefix, 3 & 3 is 3, so 1 pad byte
        // brings it to 4.
        if (messages != null) {
            int strLen = Utf8Utils.utf8Length(messages);
            if (strLen < 254) {
                strLen++;
            } else {
                strLen += 4;
            }
            final int rem = strLen & 3;
            len += strLen + (rem == 0 ? 0 : 4 - rem);
        }
        len += msgId != null ? 4 : 0;
        // phoneNumber and randomId use the same string sizing, so each costs at least 4 bytes when
        // present, even if empty: 0 + 1 prefix + 3 pad.
        if (phoneNumber != null) {
            int strLen = Utf8Utils.utf8Length(phoneNumber);
            if (strLen < 254) {
                strLen++;
            } else {
                strLen += 4;
            }
            final int rem = strLen & 3;
            len += strLen + (rem == 0 ? 0 : 4 - rem);
        }
        if (randomId != null) {
            int strLen = Utf8Utils.utf8Length(randomId);
            if (strLen < 254) {
                strLen++;
            } else {
                strLen += 4;
            }
            final int rem = strLen & 3;
            len += strLen + (rem == 0 ? 0 : 4 - rem);
        }
        // Same all-four condition as bit 17 in writeBody; if one of the four is null, the other
        // three add no size either.
        if (updates != null && miniAppId != null && miniAppName != null && actionUrl != null) {
            len += updates.getSize();
            // Each of the three grouped strings is sized on its own, and updates adds its own
            // getSize.
            int appIdLen = Utf8Utils.utf8Length(miniAppId);
            if (appIdLen < 254) {
                appIdLen++;
            } else {
                appIdLen += 4;
            }
            final int appIdRem = appIdLen & 3;
            len += appIdLen + (appIdRem == 0 ? 0 : 4 - appIdRem);
            int appNameLen = Utf8Utils.utf8Length(miniAppName);
            if (appNameLen < 254) {
                appNameLen++;
            } else {
                appNameLen += 4;
            }
            final int appNameRem = appNameLen & 3;
            len += appNameLen + (appNameRem == 0 ? 0 : 4 - appNameRem);
            // Example: a 300-byte actionUrl gets a 4-byte prefix, making 304, which is already a
            // multiple of 4.
            int urlLen = Utf8Utils.utf8Length(actionUrl);
            if (urlLen < 254) {
                urlLen++;
            } else {
                urlLen += 4;
            }
            final int urlRem = urlLen & 3;
            len += urlLen + (urlRem == 0 ? 0 : 4 - urlRem);
        }
        // Example: with only chatId and msgId set, the size is 8 + 4 + 4 = 16 bytes.
        return 0 + len;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = 0;
        // Bit 17 needs all four grouped fields to be non-null; bit 2 is never set here.
        flags |= ((updates != null) && (miniAppId != null) && (miniAppName != null) && (actionUrl != null)) ? (1 << 17) : 0;
        flags |= (addr != null) ? (1 << 0) : 0;
        flags |= (callAh != null) ? (1 << 1) : 0;
        flags |= (callId != null) ? (1 << 3) : 0;
        flags |= (channelId != null) ? (1 << 4) : 0;
        flags |= (chatFromId != null) ? (1 << 5) : 0;
        flags |= (chatId != null) ? (1 << 6) : 0;
        flags |= (contactId != null) ? (1 << 7) : 0;
        flags |= (groupCallId != null) ? (1 << 8) : 0;
        flags |= (dc != null) ? (1 << 9) : 0;
        flags |= (fromId != null) ? (1 << 10) : 0;
        flags |= (maxId != null) ? (1 << 11) : 0;
        flags |= (mention != null) ? (1 << 12) : 0;
        flags |= (messages != null) ? (1 << 13) : 0;
        flags |= (msgId != null) ? (1 << 14) : 0;
        flags |= (phoneNumber != null) ? (1 << 15) : 0;
        flags |= (randomId != null) ? (1 << 16) : 0;
        // The flags word goes out ahead of every value it describes. Example: with only chatId and
        // msgId set, it is (1 << 6) | (1 << 14) = 64 + 16384 = 16448.
        stream.writeInt32(flags);
        // Values follow in ascending flag-bit order, each under the same null test that set its
        // bit, so the bits and the values stay in step.
        if (addr != null)
            stream.writeString(addr);
        if (callAh != null)
            Serializer.writeLong(callAh, stream);
        if (callId != null)
            Serializer.writeLong(callId, stream);
        if (channelId != null)
            Serializer.writeInt(channelId, stream);
        if (chatFromId != null)
            Serializer.writeInt(chatFromId, stream);
        if (chatId != null)
            Serializer.writeInt(chatId, stream);
        if (contactId != null)
            Serializer.writeInt(contactId, stream);
        if (groupCallId != null)
            Serializer.writeLong(groupCallId, stream);
        if (dc != null)
            Serializer.writeInt(dc, stream);
        if (fromId != null)
            Serializer.writeInt(fromId, stream);
        if (maxId != null)
            Serializer.writeInt(maxId, stream);
        if (mention != null)
            Serializer.writeInt(mention, stream);
        if (messages != null)
            stream.writeString(messages);
        if (msgId != null)
            Serializer.writeInt(msgId, stream);
        if (phoneNumber != null)
            stream.writeString(phoneNumber);
        if (randomId != null)
            stream.writeString(randomId);
        // The four grouped values are written last, after randomId, in this order, each under the
        // same all-four check.
        if ((updates != null) && (miniAppId != null) && (miniAppName != null) && (actionUrl != null))
            updates.write(stream);
        if ((updates != null) && (miniAppId != null) && (miniAppName != null) && (actionUrl != null))
            stream.writeString(miniAppId);
        if ((updates != null) && (miniAppId != null) && (miniAppName != null) && (actionUrl != null))
            stream.writeString(miniAppName);
        if ((updates != null) && (miniAppId != null) && (miniAppName != null) && (actionUrl != null))
            stream.writeString(actionUrl);
    }

    @Override
    public String toString() {
        // Lists every field, printing null for the ones that are absent.
        return "PushBody(addr=" + addr + ", callAh=" + callAh + ", callId=" + callId + ", channelId=" + channelId + ", chatFromId=" + chatFromId + ", chatId=" + chatId + ", contactId=" + contactId + ", groupCallId=" + groupCallId + ", dc=" + dc + ", fromId=" + fromId + ", maxId=" + maxId + ", mention=" + mention + ", messages=" + messages + ", msgId=" + msgId + ", phoneNumber=" + phoneNumber + ", randomId=" + randomId + ", updates=" + updates + ", miniAppId=" + miniAppId + ", miniAppName=" + miniAppName + ", actionUrl=" + actionUrl + ')';
    }
}
