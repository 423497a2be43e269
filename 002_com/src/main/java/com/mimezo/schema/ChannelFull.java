/*
 * Holds the full description of a channel as one value object and turns it into a compact binary
 * record. writeBody first builds a 32-bit flags word from which optional fields are non-null and
 * from the boolean permissions, writes it, then writes the required fields and each present
 * optional field in one fixed order, using the same presence tests that set the flags. getSize
 * adds up the same parts so a caller can size a buffer before writing. equals, hashCode and
 * toString cover every constructor field but not extras. Several fields can be reassigned through
 * setters or directly, which changes the flags, the size and the hash of the next call.
 */
package com.mimezo.schema;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Implements ChatFull over a mix of final and mutable public fields. chatPhoto and botInfo are
 * used without null checks in writeBody, getSize and hashCode, so callers must pass non-null
 * values for both. Because hashCode reads mutable fields, an instance kept as a key in a
 * hash-based collection is no longer found there once a setter changes one of those fields.
 */
public final class ChannelFull implements ChatFull {
    public static final TlObjectFactory4 FULL_TYPE_TAG = new TlObjectFactory4(29);
    /**
     * Each permission boolean adds one bit to the flags word and writes no bytes of its own, for
     * example 8 for canViewParticipants and 64 for canSetUsername.
     */
    public final boolean canViewParticipants;
    public final boolean canSetUsername;
    public final boolean canSetStickers;
    /**
     * Left non-final and has no setter here, so it can only be changed by assigning the public
     * field; it controls flag bit 1024.
     */
    public boolean hiddenPrehistory;
    public final boolean canSetLocation;
    public final boolean hasScheduled;
    public final boolean canViewStats;
    public final boolean blocked;
    /**
     * Written as int64 straight after the flags, returned by getId, and labelled "id" in toString.
     */
    public final long channelId;
    /**
     * Unlike the optional strings, this is written even without a flag, and getSize always
     * measures its UTF-8 length.
     */
    public String about;
    /**
     * Its presence bit is value 1. writeBody ORs the 0-or-1 presence value into the flags word
     * directly instead of mapping it through a ternary.
     */
    public Integer participantsCount;
    public final Integer adminsCount;
    /**
     * Paired with bannedCount under one flag (4). If either one is null, neither count is written
     * and getSize leaves out both.
     */
    public Integer kickedCount;
    public final Integer bannedCount;
    public Integer onlineCount;
    /**
     * This field and the next two are written as plain int32 values after onlineCount, with no
     * flag.
     */
    public final int readInboxMaxId;
    public final int readOutboxMaxId;
    public final int unreadCount;
    public final Identifiable3 chatPhoto;
    public final PeerNotifySettings notifySettings;
    public ChatInviteExported exportedInvite;
    /**
     * Always written as a vector, even when empty. getSize charges 8 bytes for its header plus
     * each element's own size.
     */
    public final ArrayList botInfo;
    /**
     * Paired with migratedFromMaxId under flag 16. Both are needed: a chat id without a max id
     * writes nothing.
     */
    public final Long migratedFromChatId;
    public final Integer migratedFromMaxId;
    public Integer pinnedMsgId;
    public StickerSet stickerset;
    public final Integer availableMinId;
    public final Integer folderId;
    public final Long linkedChatId;
    public ChannelLocation location;
    public Integer slowmodeSeconds;
    public Integer slowmodeNextSendDate;
    public final Integer statsDc;
    /**
     * Always written, between statsDc and call.
     */
    public final int pts;
    public final InputGroupCall call;
    public Integer ttlPeriod;
    public final ArrayList pendingSuggestions;
    public final Peer groupcallDefaultJoinAs;
    public final String themeEmoticon;
    /**
     * Paired with recentRequesters under flag 268435456. The count and the id list are written
     * together or not at all.
     */
    public Integer requestsPending;
    public ArrayList recentRequesters;
    public final Peer defaultSendAs;
    public final ArrayList availableReactions;
    /**
     * Created fresh for each instance and never serialized, compared or hashed.
     */
    public final com.mimezo.model.ChatFull extras;

    public ChannelFull(boolean canViewParticipants, boolean canSetUsername, boolean canSetStickers, boolean hiddenPrehistory, boolean canSetLocation, boolean hasScheduled, boolean canViewStats, boolean blocked, long channelId, String about, Integer participantsCount, Integer adminsCount, Integer kickedCount, Integer bannedCount, Integer onlineCount, int readInboxMaxId, int readOutboxMaxId, int unreadCount, Identifiable3 chatPhoto, PeerNotifySettings notifySettings, ChatInviteExported exportedInvite, ArrayList botInfo, Long migratedFromChatId, Integer migratedFromMaxId, Integer pinnedMsgId, StickerSet stickerset, Integer availableMinId, Integer folderId, Long linkedChatId, ChannelLocation location, Integer slowmodeSeconds, Integer slowmodeNextSendDate, Integer statsDc, int pts, InputGroupCall call, Integer ttlPeriod, ArrayList pendingSuggestions, Peer groupcallDefaultJoinAs, String themeEmoticon, Integer requestsPending, ArrayList recentRequesters, Peer defaultSendAs, ArrayList availableReactions) {
        // notifySettings is the only argument checked here. A null one throws before any field is
        // assigned, so every constructed instance has it set.
        Intrinsics.checkNotNullParameter(notifySettings, "notifySettings");
        this.canViewParticipants = canViewParticipants;
        this.canSetUsername = canSetUsername;
        this.canSetStickers = canSetStickers;
        this.hiddenPrehistory = hiddenPrehistory;
        this.canSetLocation = canSetLocation;
        this.hasScheduled = hasScheduled;
        this.canViewStats = canViewStats;
        this.blocked = blocked;
        this.channelId = channelId;
        this.about = about;
        this.participantsCount = participantsCount;
        this.adminsCount = adminsCount;
        this.kickedCount = kickedCount;
        this.bannedCount = bannedCount;
        this.onlineCount = onlineCount;
        this.readInboxMaxId = readInboxMaxId;
        this.readOutboxMaxId = readOutboxMaxId;
        this.unreadCount = unreadCount;
        this.chatPhoto = chatPhoto;
        this.notifySettings = notifySettings;
        this.exportedInvite = exportedInvite;
        this.botInfo = botInfo;
        this.migratedFromChatId = migratedFromChatId;
        this.migratedFromMaxId = migratedFromMaxId;
        this.pinnedMsgId = pinnedMsgId;
        this.stickerset = stickerset;
        this.availableMinId = availableMinId;
        this.folderId = folderId;
        this.linkedChatId = linkedChatId;
        this.location = location;
        this.slowmodeSeconds = slowmodeSeconds;
        this.slowmodeNextSendDate = slowmodeNextSendDate;
        this.statsDc = statsDc;
        this.pts = pts;
        this.call = call;
        this.ttlPeriod = ttlPeriod;
        this.pendingSuggestions = pendingSuggestions;
        this.groupcallDefaultJoinAs = groupcallDefaultJoinAs;
        this.themeEmoticon = themeEmoticon;
        this.requestsPending = requestsPending;
        this.recentRequesters = recentRequesters;
        this.defaultSendAs = defaultSendAs;
        this.availableReactions = availableReactions;
        // Each ChannelFull gets its own extras object with inviterId and invitesCount starting at
        // zero, so changes to one instance's extras do not reach another's.
        com.mimezo.model.ChatFull chatExtras = new com.mimezo.model.ChatFull();
        chatExtras.inviterId = 0L;
        chatExtras.invitesCount = 0;
        this.extras = chatExtras;
    }

    /**
     * Assigning null here drops both requestsPending and recentRequesters from the next writeBody
     * and getSize, because the pair shares one flag.
     */
    @Override
    public final void setFolderId(Integer requestsPending) {
        this.requestsPending = requestsPending;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // Every presence test below reads the fields once into locals. The flags word and the
        // gated writes that follow therefore use the same decisions.
        Intrinsics.checkNotNullParameter(stream, "stream");
        Integer migratedFromMaxId = this.migratedFromMaxId;
        Long migratedFromChatId = this.migratedFromChatId;
        // A pair is present only when both halves are non-null. For example, a non-null chat id
        // with a null max id gives 0, and neither value is written.
        int hasMigratedFrom = migratedFromChatId != null && migratedFromMaxId != null ? 1 : 0;
        int hasRequests = requestsPending != null && recentRequesters != null ? 1 : 0;
        Integer kickedCount = this.kickedCount;
        Integer bannedCount = this.bannedCount;
        int hasKickedBanned = kickedCount != null && bannedCount != null ? 1 : 0;
        boolean hiddenPrehistory = this.hiddenPrehistory;
        int hasParticipantsCount = participantsCount != null ? 1 : 0;
        Integer adminsCount = this.adminsCount;
        int hasAdminsCount = adminsCount != null ? 1 : 0;
        int hasOnlineCount = onlineCount != null ? 1 : 0;
        int hasExportedInvite = this.exportedInvite != null ? 1 : 0;
        int hasPinnedMsgId = pinnedMsgId != null ? 1 : 0;
        int hasStickerset = this.stickerset != null ? 1 : 0;
        Integer availableMinId = this.availableMinId;
        int hasAvailableMinId = availableMinId != null ? 1 : 0;
        Integer folderId = this.folderId;
        int hasFolderId = folderId != null ? 1 : 0;
        Long linkedChatId = this.linkedChatId;
        int hasLinkedChatId = linkedChatId != null ? 1 : 0;
        int hasLocation = location != null ? 1 : 0;
        int hasSlowmodeSeconds = slowmodeSeconds != null ? 1 : 0;
        int hasSlowmodeNextSendDate = slowmodeNextSendDate != null ? 1 : 0;
        Integer statsDc = this.statsDc;
        int hasStatsDc = statsDc != null ? 1 : 0;
        InputGroupCall call = this.call;
        int hasCall = call != null ? 1 : 0;
        int hasTtlPeriod = ttlPeriod != null ? 1 : 0;
        ArrayList pendingSuggestions = this.pendingSuggestions;
        int hasPendingSuggestions = pendingSuggestions != null ? 1 : 0;
        TlObject groupcallDefaultJoinAs = this.groupcallDefaultJoinAs;
        int hasGroupcallDefaultJoinAs = groupcallDefaultJoinAs != null ? 1 : 0;
        String themeEmoticon = this.themeEmoticon;
        int hasThemeEmoticon = themeEmoticon != null ? 1 : 0;
        TlObject defaultSendAs = this.defaultSendAs;
        int hasDefaultSendAs = defaultSendAs != null ? 1 : 0;
        ArrayList availableReactions = this.availableReactions;
        int hasAvailableReactions = availableReactions != null ? 1 : 0;
        // Uses bits 0 through 30 only, with each optional field or permission owning one bit, so
        // the word never has its sign bit set. Example: canViewParticipants true,
        // participantsCount 10 and adminsCount 2, with everything else null or false, give 8 | 1 |
        // 2 = 11.
        stream.writeInt32((hasMigratedFrom != 0 ? 16 : 0) | (hasRequests != 0 ? 268435456 : 0) | (hasKickedBanned != 0 ? 4 : 0) | (this.canViewParticipants ? 8 : 0) | (this.canSetUsername ? 64 : 0) | (this.canSetStickers ? 128 : 0) | (hiddenPrehistory ? 1024 : 0) | (this.canSetLocation ? 65536 : 0) | (this.hasScheduled ? 524288 : 0) | (this.canViewStats ? 1048576 : 0) | (this.blocked ? 4194304 : 0) | hasParticipantsCount | (hasAdminsCount != 0 ? 2 : 0) | (hasOnlineCount != 0 ? 8192 : 0) | (hasExportedInvite != 0 ? 8388608 : 0) | (hasPinnedMsgId != 0 ? 32 : 0) | (hasStickerset != 0 ? 256 : 0) | (hasAvailableMinId != 0 ? 512 : 0) | (hasFolderId != 0 ? 2048 : 0) | (hasLinkedChatId != 0 ? 16384 : 0) | (hasLocation != 0 ? 32768 : 0) | (hasSlowmodeSeconds != 0 ? 131072 : 0) | (hasSlowmodeNextSendDate != 0 ? 262144 : 0) | (hasStatsDc != 0 ? 4096 : 0) | (hasCall != 0 ? 2097152 : 0) | (hasTtlPeriod != 0 ? 16777216 : 0) | (hasPendingSuggestions != 0 ? 33554432 : 0) | (hasGroupcallDefaultJoinAs != 0 ? 67108864 : 0) | (hasThemeEmoticon != 0 ? 134217728 : 0) | (hasDefaultSendAs != 0 ? 536870912 : 0) | (hasAvailableReactions != 0 ? 1073741824 : 0));
        // The two fields that are always written come right after the flags: the channel id, then
        // the about text.
        stream.writeInt64(this.channelId);
        stream.writeString(this.about);
        // The flags say only whether an optional field exists, not where it sits. The order of
        // these writes is the layout itself, and moving one shifts every later field.
        if(hasParticipantsCount != 0) {
            Serializer.writeBoxedInt(this.participantsCount, stream);
        }

        if(hasAdminsCount != 0) {
            Serializer.writeBoxedInt(this.adminsCount, stream);
        }

        // kickedCount and bannedCount are tested with the same flag in two separate blocks, so a
        // reader of the record sees both counts or neither.
        if(hasKickedBanned != 0) {
            Serializer.writeBoxedInt(this.kickedCount, stream);
        }

        if(hasKickedBanned != 0) {
            Serializer.writeBoxedInt(this.bannedCount, stream);
        }

        if(hasOnlineCount != 0) {
            Serializer.writeBoxedInt(this.onlineCount, stream);
        }

        // These three counters have no flag and are always four bytes each.
        stream.writeInt32(this.readInboxMaxId);
        stream.writeInt32(this.readOutboxMaxId);
        stream.writeInt32(this.unreadCount);
        // Written through the object's own write call with no presence check, so a null chatPhoto
        // fails here after part of the record has already been written.
        this.chatPhoto.write(stream);
        PeerNotifySettings notifySettings = this.notifySettings;
        // Calling getClass on the value makes a null fail at this point with a
        // NullPointerException.
        notifySettings.getClass();
        Serializer.writeObject(notifySettings, stream);
        if(hasExportedInvite != 0) {
            ChatInviteExported exportedInvite = this.exportedInvite;
            Intrinsics.checkNotNull(exportedInvite);
            Serializer.writeObject(exportedInvite, stream);
        }

        // 481674261 is the vector constructor id
        Iterator botInfoIterator = Serializer.startVector(stream, 481674261, this.botInfo);
        // Each bot entry writes itself directly after the vector start. Element order follows the
        // list's order.
        while(botInfoIterator.hasNext()) {
            ((TlObject)botInfoIterator.next()).write(stream);
        }

        // The migrated pair is written as an int64 chat id followed by an int32 message id.
        if(hasMigratedFrom != 0) {
            Serializer.writeBoxedLong(this.migratedFromChatId, stream);
        }

        if(hasMigratedFrom != 0) {
            Serializer.writeBoxedInt(this.migratedFromMaxId, stream);
        }

        if(hasPinnedMsgId != 0) {
            Serializer.writeBoxedInt(this.pinnedMsgId, stream);
        }

        if(hasStickerset != 0) {
            StickerSet stickerset = this.stickerset;
            Intrinsics.checkNotNull(stickerset);
            Serializer.writeObject(stickerset, stream);
        }

        if(hasAvailableMinId != 0) {
            Serializer.writeBoxedInt(this.availableMinId, stream);
        }

        if(hasFolderId != 0) {
            Serializer.writeBoxedInt(this.folderId, stream);
        }

        if(hasLinkedChatId != 0) {
            Serializer.writeBoxedLong(this.linkedChatId, stream);
        }

        // location writes itself rather than going through Serializer.writeObject, unlike
        // stickerset and exportedInvite above.
        if(hasLocation != 0) {
            TlObject location = this.location;
            Intrinsics.checkNotNull(location);
            location.write(stream);
        }

        if(hasSlowmodeSeconds != 0) {
            Serializer.writeBoxedInt(this.slowmodeSeconds, stream);
        }

        if(hasSlowmodeNextSendDate != 0) {
            Serializer.writeBoxedInt(this.slowmodeNextSendDate, stream);
        }

        if(hasStatsDc != 0) {
            Serializer.writeBoxedInt(this.statsDc, stream);
        }

        // pts is required even though it sits among optional fields. It separates statsDc from
        // call in the layout.
        stream.writeInt32(this.pts);
        if(hasCall != 0) {
            Intrinsics.checkNotNull(call);
            Serializer.writeObject(call, stream);
        }

        if(hasTtlPeriod != 0) {
            Serializer.writeBoxedInt(this.ttlPeriod, stream);
        }

        if(hasPendingSuggestions != 0) {
            // Each suggestion is written as a string. Elements are cast to String, so a list
            // holding any other type fails here with a ClassCastException.
            Iterator suggestionIterator = Serializer.vectorIterator(pendingSuggestions, stream, 481674261);
            while(suggestionIterator.hasNext()) {
                stream.writeString(((String)suggestionIterator.next()));
            }
        }

        if(hasGroupcallDefaultJoinAs != 0) {
            Intrinsics.checkNotNull(groupcallDefaultJoinAs);
            groupcallDefaultJoinAs.write(stream);
        }

        if(hasThemeEmoticon != 0) {
            Intrinsics.checkNotNull(themeEmoticon);
            stream.writeString(themeEmoticon);
        }

        // The pending count comes first, then the requester vector. Both blocks use the same
        // hasRequests decision.
        if(hasRequests != 0) {
            Serializer.writeBoxedInt(requestsPending, stream);
        }

        if(hasRequests != 0) {
            // Elements are cast to Number and written as int64 through longValue, so Integer or
            // Long ids both work.
            Iterator requesterIterator = Serializer.vectorIterator(recentRequesters, stream, 481674261);
            while(requesterIterator.hasNext()) {
                stream.writeInt64(((Number)requesterIterator.next()).longValue());
            }
        }

        if(hasDefaultSendAs != 0) {
            Intrinsics.checkNotNull(defaultSendAs);
            defaultSendAs.write(stream);
        }

        if(hasAvailableReactions != 0) {
            // Reactions are the last field in the record. Like the suggestions, each element must
            // be a String.
            Iterator reactionIterator = Serializer.vectorIterator(availableReactions, stream, 481674261);
            while(reactionIterator.hasNext()) {
                stream.writeString(((String)reactionIterator.next()));
            }
        }
    }

    @Override
    public final Integer getFolderId() {
        return this.pinnedMsgId;
    }

    @Override
    public final void setParticipants(ArrayList recentRequesters) {
        this.recentRequesters = recentRequesters;
    }

    @Override
    public final void setTtlPeriod(Integer pinnedMsgId) {
        this.pinnedMsgId = pinnedMsgId;
    }

    @Override
    public final PeerNotifySettings getNotifySettings() {
        return this.notifySettings;
    }

    @Override
    public final InputGroupCall getCall() {
        return this.call;
    }

    @Override
    public final ArrayList getParticipants() {
        return this.availableReactions;
    }

    /**
     * Setting null clears flag 8388608 and removes the invite's bytes from the next getSize.
     */
    @Override
    public final void setExportedInvite(ChatInviteExported exportedInvite) {
        this.exportedInvite = exportedInvite;
    }

    @Override
    public final com.mimezo.model.ChatFull getBotInfo() {
        // Returns the per-instance extras object itself, so changes made through it stay on this
        // instance.
        return this.extras;
    }

    public final Long getLinkedChatId() {
        return this.linkedChatId;
    }

    @Override
    public final void setSlowModeSeconds(Integer ttlPeriod) {
        this.ttlPeriod = ttlPeriod;
    }

    /**
     * The same value for every instance, whichever optional fields are set.
     */
    @Override
    public final int getConstructorId() {
        return -516145888;
    }

    @Override
    public final Integer getSlowModeSeconds() {
        return this.folderId;
    }

    /**
     * Checks run in field order and stop at the first difference. Intrinsics.areEqual treats two
     * nulls as equal, and lists compare element by element, in order.
     */
    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof ChannelFull)) {
            return false;
        }

        if(this.canViewParticipants != ((ChannelFull)other).canViewParticipants) {
            return false;
        }

        if(this.canSetUsername != ((ChannelFull)other).canSetUsername) {
            return false;
        }

        if(this.canSetStickers != ((ChannelFull)other).canSetStickers) {
            return false;
        }

        if(this.hiddenPrehistory != ((ChannelFull)other).hiddenPrehistory) {
            return false;
        }

        if(this.canSetLocation != ((ChannelFull)other).canSetLocation) {
            return false;
        }

        if(this.hasScheduled != ((ChannelFull)other).hasScheduled) {
            return false;
        }

        if(this.canViewStats != ((ChannelFull)other).canViewStats) {
            return false;
        }

        if(this.blocked != ((ChannelFull)other).blocked) {
            return false;
        }

        if(this.channelId != ((ChannelFull)other).channelId) {
            return false;
        }

        // Nullable fields from here on are compared through Intrinsics.areEqual. The plain
        // primitives in between use !=.
        if(!Intrinsics.areEqual(this.about, ((ChannelFull)other).about)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.participantsCount, ((ChannelFull)other).participantsCount)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.adminsCount, ((ChannelFull)other).adminsCount)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.kickedCount, ((ChannelFull)other).kickedCount)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.bannedCount, ((ChannelFull)other).bannedCount)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.onlineCount, ((ChannelFull)other).onlineCount)) {
            return false;
        }

        if(this.readInboxMaxId != ((ChannelFull)other).readInboxMaxId) {
            return false;
        }

        if(this.readOutboxMaxId != ((ChannelFull)other).readOutboxMaxId) {
            return false;
        }

        if(this.unreadCount != ((ChannelFull)other).unreadCount) {
            return false;
        }

        if(!Intrinsics.areEqual(this.chatPhoto, ((ChannelFull)other).chatPhoto)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.notifySettings, ((ChannelFull)other).notifySettings)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.exportedInvite, ((ChannelFull)other).exportedInvite)) {
            return false;
        }

        // botInfo compares as a whole list, so the same bots in a different order make the objects
        // unequal.
        if(!Intrinsics.areEqual(this.botInfo, ((ChannelFull)other).botInfo)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.migratedFromChatId, ((ChannelFull)other).migratedFromChatId)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.migratedFromMaxId, ((ChannelFull)other).migratedFromMaxId)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.pinnedMsgId, ((ChannelFull)other).pinnedMsgId)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.stickerset, ((ChannelFull)other).stickerset)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.availableMinId, ((ChannelFull)other).availableMinId)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.folderId, ((ChannelFull)other).folderId)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.linkedChatId, ((ChannelFull)other).linkedChatId)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.location, ((ChannelFull)other).location)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.slowmodeSeconds, ((ChannelFull)other).slowmodeSeconds)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.slowmodeNextSendDate, ((ChannelFull)other).slowmodeNextSendDate)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.statsDc, ((ChannelFull)other).statsDc)) {
            return false;
        }

        if(this.pts != ((ChannelFull)other).pts) {
            return false;
        }

        if(!Intrinsics.areEqual(this.call, ((ChannelFull)other).call)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.ttlPeriod, ((ChannelFull)other).ttlPeriod)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.pendingSuggestions, ((ChannelFull)other).pendingSuggestions)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.groupcallDefaultJoinAs, ((ChannelFull)other).groupcallDefaultJoinAs)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.themeEmoticon, ((ChannelFull)other).themeEmoticon)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.requestsPending, ((ChannelFull)other).requestsPending)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.recentRequesters, ((ChannelFull)other).recentRequesters)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.defaultSendAs, ((ChannelFull)other).defaultSendAs)) {
            return false;
        }

        // extras is not compared, so two instances that differ only in extras are equal.
        return Intrinsics.areEqual(this.availableReactions, ((ChannelFull)other).availableReactions);
    }

    public final ChannelLocation getLocation() {
        return this.location;
    }

    /**
     * Setting a value sets flag 8192 and adds 4 bytes to getSize; setting null removes both.
     */
    public final void setOnlineCount(Integer onlineCount) {
        this.onlineCount = onlineCount;
    }

    /**
     * Gives the same value that writeBody puts right after the flags.
     */
    @Override
    public final long getId() {
        return this.channelId;
    }

    @Override
    public final int hashCode() {
        // Each boolean contributes 1231 or 1237, the values Boolean.hashCode uses, folded with
        // multiplier 31 in field order. The int arithmetic wraps on overflow, which keeps the
        // result deterministic.
        int hash = ((((((((this.canViewParticipants ? 1231 : 1237) * 0x1F + (this.canSetUsername ? 1231 : 1237)) * 0x1F + (this.canSetStickers ? 1231 : 1237)) * 0x1F + (this.hiddenPrehistory ? 1231 : 1237)) * 0x1F + (this.canSetLocation ? 1231 : 1237)) * 0x1F + (this.hasScheduled ? 1231 : 1237)) * 0x1F + (this.canViewStats ? 1231 : 1237)) * 0x1F + (this.blocked ? 1231 : 1237)) * 0x1F;
        long channelId = this.channelId;
        // The long is folded as (v >>> 32) ^ v, the same as Long.hashCode. The about text is then
        // mixed in by Serializer.hashString.
        hash = Serializer.hashString((hash + ((int)(channelId >>> 0x20 ^ channelId))) * 0x1F, 0x1F, this.about);
        Integer participantsCount = this.participantsCount;
        // nullHash is used only for the last field, availableReactions. That term is added without
        // a final multiply by 31, so a null list adds 0.
        int nullHash = 0;
        hash = (hash + (participantsCount == null ? 0 : participantsCount.hashCode())) * 0x1F;
        Integer adminsCount = this.adminsCount;
        hash = (hash + (adminsCount == null ? 0 : adminsCount.hashCode())) * 0x1F;
        Integer kickedCount = this.kickedCount;
        hash = (hash + (kickedCount == null ? 0 : kickedCount.hashCode())) * 0x1F;
        Integer bannedCount = this.bannedCount;
        hash = (hash + (bannedCount == null ? 0 : bannedCount.hashCode())) * 0x1F;
        Integer onlineCount = this.onlineCount;
        // Required ints and objects are folded in directly. chatPhoto and notifySettings are not
        // null-checked here.
        hash = ((((((hash + (onlineCount == null ? 0 : onlineCount.hashCode())) * 0x1F + this.readInboxMaxId) * 0x1F + this.readOutboxMaxId) * 0x1F + this.unreadCount) * 0x1F + this.chatPhoto.hashCode()) * 0x1F + this.notifySettings.hashCode()) * 0x1F;
        ChatInviteExported exportedInvite = this.exportedInvite;
        // botInfo is mixed in through ToStringAndHash.addHash, which takes the running hash and
        // multiplier as arguments.
        hash = ToStringAndHash.addHash(this.botInfo, (hash + (exportedInvite == null ? 0 : exportedInvite.hashCode())) * 0x1F, 0x1F);
        Long migratedFromChatId = this.migratedFromChatId;
        hash = (hash + (migratedFromChatId == null ? 0 : migratedFromChatId.hashCode())) * 0x1F;
        Integer migratedFromMaxId = this.migratedFromMaxId;
        hash = (hash + (migratedFromMaxId == null ? 0 : migratedFromMaxId.hashCode())) * 0x1F;
        Integer pinnedMsgId = this.pinnedMsgId;
        hash = (hash + (pinnedMsgId == null ? 0 : pinnedMsgId.hashCode())) * 0x1F;
        StickerSet stickerset = this.stickerset;
        hash = (hash + (stickerset == null ? 0 : stickerset.hashCode())) * 0x1F;
        Integer availableMinId = this.availableMinId;
        hash = (hash + (availableMinId == null ? 0 : availableMinId.hashCode())) * 0x1F;
        Integer folderId = this.folderId;
        hash = (hash + (folderId == null ? 0 : folderId.hashCode())) * 0x1F;
        Long linkedChatId = this.linkedChatId;
        hash = (hash + (linkedChatId == null ? 0 : linkedChatId.hashCode())) * 0x1F;
        ChannelLocation location = this.location;
        hash = (hash + (location == null ? 0 : location.hashCode())) * 0x1F;
        Integer slowmodeSeconds = this.slowmodeSeconds;
        hash = (hash + (slowmodeSeconds == null ? 0 : slowmodeSeconds.hashCode())) * 0x1F;
        Integer slowmodeNextSendDate = this.slowmodeNextSendDate;
        hash = (hash + (slowmodeNextSendDate == null ? 0 : slowmodeNextSendDate.hashCode())) * 0x1F;
        Integer statsDc = this.statsDc;
        // pts is folded in as a raw int right after statsDc, matching its place in equals.
        hash = ((hash + (statsDc == null ? 0 : statsDc.hashCode())) * 0x1F + this.pts) * 0x1F;
        InputGroupCall call = this.call;
        hash = (hash + (call == null ? 0 : call.hashCode())) * 0x1F;
        Integer ttlPeriod = this.ttlPeriod;
        hash = (hash + (ttlPeriod == null ? 0 : ttlPeriod.hashCode())) * 0x1F;
        ArrayList pendingSuggestions = this.pendingSuggestions;
        hash = (hash + (pendingSuggestions == null ? 0 : pendingSuggestions.hashCode())) * 0x1F;
        Peer groupcallDefaultJoinAs = this.groupcallDefaultJoinAs;
        hash = (hash + (groupcallDefaultJoinAs == null ? 0 : groupcallDefaultJoinAs.hashCode())) * 0x1F;
        String themeEmoticon = this.themeEmoticon;
        hash = (hash + (themeEmoticon == null ? 0 : themeEmoticon.hashCode())) * 0x1F;
        Integer requestsPending = this.requestsPending;
        hash = (hash + (requestsPending == null ? 0 : requestsPending.hashCode())) * 0x1F;
        ArrayList recentRequesters = this.recentRequesters;
        hash = (hash + (recentRequesters == null ? 0 : recentRequesters.hashCode())) * 0x1F;
        Peer defaultSendAs = this.defaultSendAs;
        hash = (hash + (defaultSendAs == null ? 0 : defaultSendAs.hashCode())) * 0x1F;
        ArrayList availableReactions = this.availableReactions;
        if(availableReactions != null) {
            nullHash = availableReactions.hashCode();
        }

        return hash + nullHash;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        // Hands the whole object to Serializer.writeObject, the same helper writeBody uses for
        // stickerset, exportedInvite and call.
        Serializer.writeObject(this, stream);
    }

    /**
     * about is always serialized, so a new value changes getSize by its padded UTF-8 length.
     */
    @Override
    public final void setAbout(String about) {
        this.about = about;
    }

    @Override
    public final String toString() {
        // Prints every constructor field in declaration order. channelId appears as "id", and
        // extras is left out.
        StringBuilder builder = new StringBuilder("ChannelFull(canViewParticipants=").append(this.canViewParticipants).append(", canSetUsername=").append(this.canSetUsername).append(", canSetStickers=");
        builder.append(this.canSetStickers).append(", hiddenPrehistory=");
        builder.append(this.hiddenPrehistory).append(", canSetLocation=").append(this.canSetLocation).append(", hasScheduled=").append(this.hasScheduled).append(", canViewStats=").append(this.canViewStats);
        builder.append(", blocked=").append(this.blocked).append(", id=").append(this.channelId).append(", about=").append(this.about).append(", participantsCount=");
        builder.append(this.participantsCount).append(", adminsCount=").append(this.adminsCount).append(", kickedCount=").append(this.kickedCount).append(", bannedCount=").append(this.bannedCount);
        builder.append(", onlineCount=").append(this.onlineCount).append(", readInboxMaxId=").append(this.readInboxMaxId).append(", readOutboxMaxId=").append(this.readOutboxMaxId).append(", unreadCount=");
        builder.append(this.unreadCount).append(", chatPhoto=").append(this.chatPhoto).append(", notifySettings=").append(this.notifySettings).append(", exportedInvite=");
        builder.append(this.exportedInvite).append(", botInfo=").append(this.botInfo).append(", migratedFromChatId=").append(this.migratedFromChatId).append(", migratedFromMaxId=");
        builder.append(this.migratedFromMaxId).append(", pinnedMsgId=").append(this.pinnedMsgId).append(", stickerset=").append(this.stickerset).append(", availableMinId=");
        builder.append(this.availableMinId).append(", folderId=").append(this.folderId).append(", linkedChatId=").append(this.linkedChatId).append(", location=");
        builder.append(this.location).append(", slowmodeSeconds=").append(this.slowmodeSeconds).append(", slowmodeNextSendDate=").append(this.slowmodeNextSendDate).append(", statsDc=");
        builder.append(this.statsDc).append(", pts=").append(this.pts).append(", call=").append(this.call).append(", ttlPeriod=");
        builder.append(this.ttlPeriod).append(", pendingSuggestions=").append(this.pendingSuggestions).append(", groupcallDefaultJoinAs=").append(this.groupcallDefaultJoinAs).append(", themeEmoticon=");
        builder.append(this.themeEmoticon).append(", requestsPending=").append(this.requestsPending).append(", recentRequesters=").append(this.recentRequesters).append(", defaultSendAs=");
        builder.append(this.defaultSendAs).append(", availableReactions=");
        // The last field and the closing parenthesis are added by ArrayToString.appendAndClose,
        // which returns the finished string.
        return ArrayToString.appendAndClose(builder, this.availableReactions, ')');
    }

    @Override
    public final String getAbout() {
        return this.about;
    }

    /**
     * Mirrors writeBody's presence rules. A field counts only when writeBody would write it, so
     * paired fields count only when both halves are non-null.
     */
    @Override
    public final int getSize() {
        Integer participantsCount = this.participantsCount;
        // Starts at 8 to cover the header of the botInfo vector, which is always written.
        int botInfoSize = 8;
        // Optional ints cost 4 bytes and longs 8. The migrated pair costs 8 + 4 = 12 only when
        // both halves exist.
        int size = (participantsCount == null ? 0 : 4) + 8 + (this.adminsCount == null ? 0 : 4) + (this.kickedCount != null && this.bannedCount != null ? 4 + 4 : 0) + (this.migratedFromChatId != null && this.migratedFromMaxId != null ? 8 + 4 : 0) + (this.pinnedMsgId == null ? 0 : 4);
        StickerSet stickerset = this.stickerset;
        size = size + (stickerset != null ? stickerset.getSize() : 0) + (this.availableMinId == null ? 0 : 4) + (this.folderId == null ? 0 : 4) + (this.statsDc == null ? 0 : 4) + (this.onlineCount == null ? 0 : 4) + (this.linkedChatId == null ? 0 : 8);
        TlObject location = this.location;
        // call is counted as a fixed 20 bytes instead of asking the object for its size.
        size = size + (location != null ? location.getSize() : 0) + (this.slowmodeSeconds == null ? 0 : 4) + (this.slowmodeNextSendDate == null ? 0 : 4) + (this.call != null ? 20 : 0);
        ChatInviteExported exportedInvite = this.exportedInvite;
        size = size + (exportedInvite != null ? exportedInvite.getSize() : 0) + (this.ttlPeriod == null ? 0 : 4);
        ArrayList pendingSuggestions = this.pendingSuggestions;
        int suggestionsSize;
        // A null list adds nothing. A present list costs 8 header bytes plus each padded string,
        // and null elements count 0.
        if(pendingSuggestions == null) {
            suggestionsSize = 0;
        }
        else {
            suggestionsSize = 8;
            for(String suggestion : (Iterable<String>)pendingSuggestions) {
                int stringSize;
                if(suggestion == null) {
                    stringSize = 0;
                }
                else {
                    // length prefix, then padding to a multiple of 4 bytes
                    int length = Utf8Utils.utf8Length(suggestion);
                    // Example: "hello" is 5 bytes, plus a 1-byte prefix gives 6. The remainder 2
                    // needs 2 padding bytes, so the total is 8. A 300-byte string takes a 4-byte
                    // prefix, giving 304, already a multiple of 4.
                    if(length < 254) {
                        length++;
                    }
                    else {
                        length += 4;
                    }
                    int remainder = length & 3;
                    stringSize = length + (remainder == 0 ? 0 : 4 - remainder);
                }
                suggestionsSize += stringSize;
            }
        }

        size += suggestionsSize;
        TlObject groupcallDefaultJoinAs = this.groupcallDefaultJoinAs;
        size = size + (groupcallDefaultJoinAs != null ? groupcallDefaultJoinAs.getSize() : 0);
        String themeEmoticon = this.themeEmoticon;
        int emoticonSize;
        if(themeEmoticon == null) {
            emoticonSize = 0;
        }
        else {
            // themeEmoticon uses the same rule as the list strings. For example, a 4-byte emoticon
            // gives 5, then 3 padding bytes, so 8.
            int length = Utf8Utils.utf8Length(themeEmoticon);
            if(length < 254) {
                length++;
            }
            else {
                length += 4;
            }
            int remainder = length & 3;
            emoticonSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }

        size += emoticonSize;
        int requestersSize;
        // Counted only when both halves of the requests pair are non-null, as in writeBody. The
        // cost is 8 header bytes, 8 per id and 4 for the pending count; three requesters give 8 +
        // 24 + 4 = 36.
        if(this.requestsPending != null && this.recentRequesters != null) {
            int vectorSize = 8;
            // The loop variable is not read; the loop only counts elements.
            for(Number requester : (Iterable<Number>)this.recentRequesters) {
                vectorSize += 8;
            }
            requestersSize = vectorSize + 4;
        }
        else {
            requestersSize = 0;
        }

        size += requestersSize;
        TlObject defaultSendAs = this.defaultSendAs;
        size = size + (defaultSendAs != null ? defaultSendAs.getSize() : 0);
        ArrayList availableReactions = this.availableReactions;
        int reactionsSize;
        if(availableReactions == null) {
            reactionsSize = 0;
        }
        else {
            reactionsSize = 8;
            for(String reaction : (Iterable<String>)availableReactions) {
                int stringSize;
                if(reaction == null) {
                    stringSize = 0;
                }
                else {
                    int length = Utf8Utils.utf8Length(reaction);
                    if(length < 254) {
                        length++;
                    }
                    else {
                        length += 4;
                    }
                    int remainder = length & 3;
                    stringSize = length + (remainder == 0 ? 0 : 4 - remainder);
                }
                reactionsSize += stringSize;
            }
        }

        // The reactions vector adds nothing when null. Otherwise it costs its header plus each
        // padded string, measured the same way as the suggestions.
        size = size + reactionsSize + 8;
        int aboutLength = Utf8Utils.utf8Length(this.about);
        // about is measured even though it has no flag. For example, 254 bytes take the 4-byte
        // prefix, giving 258, then 2 padding bytes, so 260.
        if(aboutLength < 254) {
            aboutLength++;
        }
        else {
            aboutLength += 4;
        }
        int aboutRemainder = aboutLength & 3;
        size = Serializer.combineSizes(aboutLength, aboutRemainder == 0 ? 0 : 4 - aboutRemainder, size, 12);
        // chatPhoto is required and its size is always added. A null chatPhoto fails here, just as
        // it does in writeBody.
        size = this.chatPhoto.getSize() + size;
        PeerNotifySettings notifySettings = this.notifySettings;
        size = size + (notifySettings != null ? notifySettings.getSize() : 0);
        // Each bot entry contributes its own getSize on top of the 8-byte header set above.
        for(TlObject bot : (Iterable<TlObject>)this.botInfo) {
            botInfoSize += bot.getSize();
        }

        // The result is meant to match the bytes writeBody produces. Any field added to or moved
        // in writeBody needs a matching change here.
        return size + botInfoSize + 4;
    }

    @Override
    public final ChatInviteExported getExportedInvite() {
        return this.exportedInvite;
    }
}
