/*
 * Carries a set of chat fields, most of them optional, and writes them as a TL body: first a flags
 * word whose bits mark which optional fields are present, then the fields in a fixed order, each
 * optional one only when present. getSize sums per-field byte counts using the same presence
 * tests, so a field added to one method needs a matching change in the other. A separate counter
 * model object is built in the constructor and handed out through getBotInfo.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.homecountry.Utf8Utils;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChatFullItem implements ChatFull {

    public static final TlObjectFactory factory = new TlObjectFactory(18);

    public final boolean canSetUsername;
    public final boolean hasScheduled;
    public final long chatId;
    public String about;
    public ChatParticipants participants;
    /**
     * Nullable references such as this one are optional parts of the body: null clears the field's
     * flag bit, and nothing of it is written or counted in getSize.
     */
    public final Identifiable3 chatPhoto;
    public final PeerNotifySettings notifySettings;
    public ChatInviteExported exportedInvite;
    public final ArrayList botInfo;
    public Integer pinnedMsgId;
    public final Integer folderId;
    public final InputGroupCall call;
    public Integer ttlPeriod;
    public final Peer groupcallDefaultJoinAs;
    public final String themeEmoticon;
    /**
     * requestsPending and recentRequesters travel as a pair: unless both are non-null, neither is
     * written, and they share a single flag bit.
     */
    public Integer requestsPending;
    public ArrayList recentRequesters;
    public final ArrayList availableReactions;

    @Override
    public final Integer getFolderId() {
        return pinnedMsgId;
    }

    @Override
    public final void setFolderId(Integer requestsPending) {
        this.requestsPending = requestsPending;
    }

    @Override
    public final ArrayList getParticipants() {
        return availableReactions;
    }

    @Override
    public final void setParticipants(ArrayList requestsPending) {
        this.recentRequesters = requestsPending;
    }

    @Override
    public final Integer getSlowModeSeconds() {
        return folderId;
    }

    @Override
    public final void setSlowModeSeconds(Integer ttlPeriod) {
        this.ttlPeriod = ttlPeriod;
    }

    @Override
    public final PeerNotifySettings getNotifySettings() {
        return notifySettings;
    }

    @Override
    public final ChatInviteExported getExportedInvite() {
        return exportedInvite;
    }

    @Override
    public final InputGroupCall getCall() {
        return call;
    }

    @Override
    public final void setTtlPeriod(Integer pinnedMsgId) {
        this.pinnedMsgId = pinnedMsgId;
    }


    @Override
    public final void setExportedInvite(ChatInviteExported chatPhoto) {
        exportedInvite = chatPhoto;
    }

    /**
     * Created in the constructor with inviterId and invitesCount set to 0 and never reassigned,
     * since the field is final; getBotInfo returns this object.
     */
    public final com.mimezo.model.ChatFull counter;

    /**
     * participants and notifySettings are checked for null and throw if missing, since writeBody
     * uses both without a null test; every other reference may be null to mark an absent field.
     */
    public ChatFullItem(
            boolean canSetUsername,
            boolean hasScheduled,
            long id,
            String about,
            ChatParticipants participants,
            Identifiable3 chatPhoto,
            PeerNotifySettings notifySettings,
            ChatInviteExported exportedInvite,
            ArrayList botInfo,
            Integer pinnedMsgId,
            Integer folderId,
            InputGroupCall call,
            Integer ttlPeriod,
            Peer groupcallDefaultJoinAs,
            String themeEmoticon,
            Integer requestsPending,
            ArrayList recentRequesters,
            ArrayList availableReactions) {

        Intrinsics.checkNotNullParameter(participants, "participants");
        Intrinsics.checkNotNullParameter(notifySettings, "notifySettings");

        this.canSetUsername = canSetUsername;
        this.hasScheduled = hasScheduled;
        this.chatId = id;
        this.about = about;
        this.participants = participants;
        this.chatPhoto = chatPhoto;
        this.notifySettings = notifySettings;
        this.exportedInvite = exportedInvite;
        this.botInfo = botInfo;
        this.pinnedMsgId = pinnedMsgId;
        this.folderId = folderId;
        this.call = call;
        this.ttlPeriod = ttlPeriod;
        this.groupcallDefaultJoinAs = groupcallDefaultJoinAs;
        this.themeEmoticon = themeEmoticon;
        this.requestsPending = requestsPending;
        this.recentRequesters = recentRequesters;
        this.availableReactions = availableReactions;

        com.mimezo.model.ChatFull counter = new com.mimezo.model.ChatFull();
        counter.inviterId = 0;
        counter.invitesCount = 0;
        this.counter = counter;
    }

    @Override
    public final long getId() {
        return chatId;
    }

    @Override
    public final void setAbout(String about) {
        this.about = about;
    }

    @Override
    public final String getAbout() {
        return about;
    }

    @Override
    public final com.mimezo.model.ChatFull getBotInfo() {
        return counter;
    }
    
    /**
     * Every presence test is computed once up front so that the flags word and the conditional
     * writes below agree. The write order here defines the byte layout, so moving a field changes
     * the encoding.
     */
    @Override
    public final void writeBody(AbstractSerializedData stream) {

        Intrinsics.checkNotNullParameter(stream, "stream");

        // Both halves must be present; if only one is set, the flag stays clear and both are
        // skipped.
        boolean hasTransfer = requestsPending != null && recentRequesters != null;
        boolean hasPhoto = chatPhoto != null;
        boolean hasInvite = exportedInvite != null;
        boolean hasBotInfo = botInfo != null;
        boolean hasPinned = pinnedMsgId != null;
        boolean hasFolder = folderId != null;
        boolean hasCall = call != null;
        boolean hasTtl = ttlPeriod != null;
        boolean hasJoinAs = groupcallDefaultJoinAs != null;
        boolean hasEmoticon = themeEmoticon != null;
        boolean hasReactions = availableReactions != null;

        // Each present field ORs in its own bit, and Integer.MIN_VALUE >>> 14 moves bit 31 down to
        // bit 17, which is 131072. For example, a chat with only a photo and a pinned message
        // gives 4 | 64 = 68, and adding canSetUsername makes it 68 | 128 = 196.
        int flags = 0
                | (canSetUsername ? 1 << 7 : 0)
                | (hasScheduled ? 1 << 8 : 0)
                | (hasTransfer ? Integer.MIN_VALUE >>> 14 : 0)
                | (hasPhoto ? 4 : 0)
                | (hasInvite ? 8192 : 0)
                | (hasBotInfo ? 8 : 0)
                | (hasPinned ? 64 : 0)
                | (hasFolder ? 2048 : 0)
                | (hasCall ? 4096 : 0)
                | (hasTtl ? 16384 : 0)
                | (hasJoinAs ? 32768 : 0)
                | (hasEmoticon ? 65536 : 0)
                | (hasReactions ? 262144 : 0);

        stream.writeInt32(flags);
        stream.writeInt64(chatId);
        stream.writeString(about);

        // participants and notifySettings are written on every call with no flag bit, so they must
        // be non-null here.
        participants.write(stream);

        if (hasPhoto) {
            chatPhoto.write(stream);
        }

        Serializer.writeTo(notifySettings, stream);

        if (hasInvite) {
            Serializer.writeTo(exportedInvite, stream);
        }

        if (hasBotInfo) {
            // beginVector starts the list with the same fixed tag used for the other vectors and
            // returns an iterator, and each element then writes itself.
            Iterator iterator = Serializer.beginVector(botInfo, stream, 481674261);
            while (iterator.hasNext()) {
                ((TlObject) iterator.next()).write(stream);
            }
        }

        if (hasPinned) {
            Serializer.writeNullableInt(pinnedMsgId, stream);
        }

        if (hasFolder) {
            Serializer.writeNullableInt(folderId, stream);
        }

        if (hasCall) {
            Serializer.writeTo(call, stream);
        }

        if (hasTtl) {
            Serializer.writeNullableInt(ttlPeriod, stream);
        }

        if (hasJoinAs) {
            groupcallDefaultJoinAs.write(stream);
        }

        if (hasEmoticon) {
            stream.writeString(themeEmoticon);
        }

        // The count and the requester list are written back to back under the shared flag, count
        // first.
        if (hasTransfer) {
            Serializer.writeNullableInt(requestsPending, stream);
        }

        if (hasTransfer) {
            Iterator iterator = Serializer.beginVector(recentRequesters, stream, 481674261);
            while (iterator.hasNext()) {
                // Requesters are held as Numbers, and each is written as an 8-byte int64 through
                // longValue.
                stream.writeInt64(((Number) iterator.next()).longValue());
            }
        }

        if (hasReactions) {
            Iterator iterator = Serializer.beginVector(availableReactions, stream, 481674261);
            while (iterator.hasNext()) {
                stream.writeString((String) iterator.next());
            }
        }
    }

    @Override
    public final int getConstructorId() {
        return -779165146;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeTo(this, tlStream);
    }

    @Override
    public final String toString() {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ChatFullItem(canSetUsername=");
        stringBuilder.append(canSetUsername);
        stringBuilder.append(", hasScheduled=");
        stringBuilder.append(hasScheduled);
        stringBuilder.append(", id=");
        stringBuilder.append(chatId);
        stringBuilder.append(", about=");
        stringBuilder.append(about);
        stringBuilder.append(", participants=");
        stringBuilder.append(participants);
        stringBuilder.append(", chatPhoto=");
        stringBuilder.append(chatPhoto);
        stringBuilder.append(", notifySettings=");
        stringBuilder.append(notifySettings);
        stringBuilder.append(", exportedInvite=");
        stringBuilder.append(exportedInvite);
        stringBuilder.append(", botInfo=");
        stringBuilder.append(botInfo);
        stringBuilder.append(", pinnedMsgId=");
        stringBuilder.append(pinnedMsgId);
        stringBuilder.append(", folderId=");
        stringBuilder.append(folderId);
        stringBuilder.append(", call=");
        stringBuilder.append(call);
        stringBuilder.append(", ttlPeriod=");
        stringBuilder.append(ttlPeriod);
        stringBuilder.append(", groupcallDefaultJoinAs=");
        stringBuilder.append(groupcallDefaultJoinAs);
        stringBuilder.append(", themeEmoticon=");
        stringBuilder.append(themeEmoticon);
        stringBuilder.append(", requestsPending=");
        stringBuilder.append(requestsPending);
        stringBuilder.append(", recentRequesters=");
        stringBuilder.append(recentRequesters);
        stringBuilder.append(", availableReactions=");
        stringBuilder.append(availableReactions);
        stringBuilder.append(')');

        return stringBuilder.toString();
    }

    /**
     * Folds each field into a chain multiplied by 31, using 0 for null optional fields, so objects
     * that are equal under equals hash the same.
     */
    @Override
    public final int hashCode() {

        int result = 0;
        result = 31 * result + Boolean.hashCode(canSetUsername);
        result = 31 * result + Boolean.hashCode(hasScheduled);
        result = 31 * result + Long.hashCode(chatId);
        result = Serializer.hashWithString(31 * result, 31, about);
        result = result + participants.hashCode();
        result = 31 * result + (chatPhoto != null ? chatPhoto.hashCode() : 0);
        result = 31 * result + notifySettings.hashCode();
        result = 31 * result + (exportedInvite != null ? exportedInvite.hashCode() : 0);
        result = 31 * result + (botInfo != null ? botInfo.hashCode() : 0);
        result = 31 * result + (pinnedMsgId != null ? pinnedMsgId.hashCode() : 0);
        result = 31 * result + (folderId != null ? folderId.hashCode() : 0);
        result = 31 * result + (call != null ? call.hashCode() : 0);
        result = 31 * result + (ttlPeriod != null ? ttlPeriod.hashCode() : 0);
        result = 31 * result + (groupcallDefaultJoinAs != null ? groupcallDefaultJoinAs.hashCode() : 0);
        result = 31 * result + (themeEmoticon != null ? themeEmoticon.hashCode() : 0);
        result = 31 * result + (requestsPending != null ? requestsPending.hashCode() : 0);
        result = 31 * result + (recentRequesters != null ? recentRequesters.hashCode() : 0);
        result = 31 * result + (availableReactions != null ? availableReactions.hashCode() : 0);

        return result;
    }

    /**
     * Compares every constructor field but not counter; references go through Intrinsics.areEqual,
     * which treats two nulls as equal and otherwise calls equals.
     */
    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }

        if (!(other instanceof ChatFullItem)) {
            return false;
        }

        final ChatFullItem that = (ChatFullItem) other;

        if (canSetUsername != that.canSetUsername) return false;
        if (hasScheduled != that.hasScheduled) return false;
        if (chatId != that.chatId) return false;
        if (Intrinsics.areEqual(this.about, that.about) == false) return false;
        if (Intrinsics.areEqual(this.participants, that.participants) == false) return false;
        if (Intrinsics.areEqual(this.chatPhoto, that.chatPhoto) == false) return false;
        if (Intrinsics.areEqual(this.notifySettings, that.notifySettings) == false) return false;
        if (Intrinsics.areEqual(this.exportedInvite, that.exportedInvite) == false) return false;
        if (Intrinsics.areEqual(this.botInfo, that.botInfo) == false) return false;
        if (Intrinsics.areEqual(this.pinnedMsgId, that.pinnedMsgId) == false) return false;
        if (Intrinsics.areEqual(this.folderId, that.folderId) == false) return false;
        if (Intrinsics.areEqual(this.call, that.call) == false) return false;
        if (Intrinsics.areEqual(this.ttlPeriod, that.ttlPeriod) == false) return false;
        if (Intrinsics.areEqual(this.groupcallDefaultJoinAs, that.groupcallDefaultJoinAs) == false)
            return false;
        if (Intrinsics.areEqual(this.themeEmoticon, that.themeEmoticon) == false) return false;
        if (Intrinsics.areEqual(this.requestsPending, that.requestsPending) == false) return false;
        if (Intrinsics.areEqual(this.recentRequesters, that.recentRequesters) == false) return false;
        if (Intrinsics.areEqual(this.availableReactions, that.availableReactions) == false) return false;

        return true;
    }
    
    /**
     * Adds up the byte count field by field with the same null tests as writeBody but in a
     * different order, since only the total matters.
     */
    @Override
    public final int getSize() {
        
        int total = 0;

        total += 8;

        Identifiable3 tlObject2 = chatPhoto;
        total += tlObject2 == null ? 0 : tlObject2.getSize();

        Iterable iterable = botInfo;
        if (iterable == null) total += 0;
        else {
            // A non-null bot info list costs 8 header bytes plus each element's own size.
            int arrayHeader = 8;
            for (TlObject item : (Iterable<TlObject>) iterable) {
                arrayHeader += item.getSize();
            }
            total += arrayHeader;
        }

        total += pinnedMsgId == null ? 0 : 4;
        total += folderId == null ? 0 : 4;
        // A present call is counted as a fixed 20 bytes rather than by asking the object for its
        // size.
        total += call == null ? 0 : 20;

        ChatInviteExported tlObject3 = exportedInvite;
        total += tlObject3 == null ? 0 : tlObject3.getSize();


        total += ttlPeriod == null ? 0 : 4;

        Peer tlObject4 = groupcallDefaultJoinAs;
        total += tlObject4 == null ? 0 : tlObject4.getSize();

        String str2 = themeEmoticon;
        if (str2 == null) total += 0;
        else {
            int rawLen = Utf8Utils.utf8Length(str2);
            // A TL string takes a 1-byte length header below 254 bytes and 4 bytes otherwise, and
            // is then padded to a multiple of 4. For example, a 5-byte emoticon needs 5 + 1 = 6,
            // which (6 + 3) & ~3 rounds up to 8, while a 300-byte string needs 304, which is
            // already aligned.
            int headerLen = rawLen < 254 ? 1 : 4;
            total += (rawLen + headerLen + 3) & ~3;
        }

        // the requests count and the requester list are only written together
        Integer num2 = requestsPending;
        Iterable requesters = recentRequesters;
        if (num2 == null || requesters == null) total += 0;
        else {
            // 8 bytes of vector header plus 8 per int64 requester, then 4 for the count; three
            // requesters give 8 + 24 + 4 = 36.
            int arrayHeader = 8;
            for (Number num : (Iterable<Number>) requesters) {
                num.longValue();
                arrayHeader += 8;
            }
            total += arrayHeader;

            total += 4;
        }

        Iterable iterable2 = availableReactions;
        if (iterable2 == null) total += 0;
        else {
            int arrayHeader = 8;
            for (String item : (Iterable<String>) iterable2) {
                // Null entries add no bytes to the reaction vector.
                if (item != null) {
                    int rawLen = Utf8Utils.utf8Length(item);
                    int headerLen = rawLen < 254 ? 1 : 4;
                    arrayHeader += (rawLen + headerLen + 3) & ~3;
                }
            }
            total += arrayHeader;
        }

        // A further fixed 8 bytes, on top of the 8 added at the start.
        total += 8;

        // about is written unconditionally, so its padded length is always counted, by the same
        // header and padding rule used for themeEmoticon.
        int str = Utf8Utils.utf8Length(about);
        int strHeader = str < 254 ? 1 : 4;
        total += (str + strHeader + 3) & ~3;
        total += participants == null ? 0 : participants.getSize();
        return total + (notifySettings == null ? 0 : notifySettings.getSize());
    }
}
