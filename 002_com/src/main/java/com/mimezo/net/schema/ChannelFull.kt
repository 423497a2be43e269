/*
 * Carries the full details of a channel and converts them to and from the wire: a flags word, then
 * the fields in a fixed order. Several fields share one bit, and some fields are always written.
 * encodeBody derives the flags from the booleans and from which optional values are non-null, then
 * writes the fields; encodedSize adds up the same fields byte by byte, and the companion decoder
 * uses the flags to decide which fields follow. Some members are plainly mutable, ttlPeriod and
 * recentRequesters change only through their setters, and equality and hashing are written by hand
 * over every constructor value.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlVector
import com.mimezo.net.custom.ChatFullCustom
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

/**
 * Full info of a channel or supergroup. Id and layout as the legacy schema's ChannelFull writes
 * and reads them. The fields follow in wire order, which is not bit order; kickedCount and
 * bannedCount share bit 2, the migrated-from pair bit 4, the pending count and its requesters bit
 * 28. chatPhoto, notifySettings, botInfo and pts carry no bit and are always there.
 */
public class ChannelFull(
    public val canViewParticipants: Boolean,
    public val canSetUsername: Boolean,
    public val canSetStickers: Boolean,
    public var hiddenPrehistory: Boolean,
    public val canSetLocation: Boolean,
    public val hasScheduled: Boolean,
    public val canViewStats: Boolean,
    public val blocked: Boolean,
    override val id: Long,
    override var about: String,
    public var participantsCount: Int?,
    public val adminsCount: Int?,
    public var kickedCount: Int?,
    public val bannedCount: Int?,
    public var onlineCount: Int?,
    public val readInboxMaxId: Int,
    public val readOutboxMaxId: Int,
    public val unreadCount: Int,
    public val chatPhoto: Photo,
    override val notifySettings: PeerNotifySettings,
    override var exportedInvite: ExportedChatInvite?,
    public val botInfo: ArrayList<BotInfo>,
    public val migratedFromChatId: Long?,
    public val migratedFromMaxId: Int?,
    override var pinnedMsgId: Int?,
    public var stickerset: StickerSet?,
    public val availableMinId: Int?,
    override val folderId: Int?,
    public val linkedChatId: Long?,
    public var location: ChannelLocation?,
    public var slowmodeSeconds: Int?,
    public var slowmodeNextSendDate: Int?,
    public val statsDc: Int?,
    public val pts: Int,
    override val call: InputGroupCall?,
    ttlPeriod: Int?,
    public val pendingSuggestions: ArrayList<String>?,
    public val groupcallDefaultJoinAs: Peer?,
    public val themeEmoticon: String?,
    override var requestsPending: Int?,
    recentRequesters: ArrayList<Long>?,
    public val defaultSendAs: Peer?,
    override var availableReactions: ArrayList<*>?,
) : ChatFull {
    // Outside code can change this only through setTtlPeriod; the constructor argument is the
    // initial value.
    public var ttlPeriod: Int? = ttlPeriod
        private set

    // Declared with a star type, so setRecentRequesters can store any list. encodeBody casts each
    // element to Long, so a list holding anything else fails there with a ClassCastException.
    public var recentRequesters: ArrayList<*>? = recentRequesters
        private set

    // Built during construction with this. Property initializers run in declaration order, so
    // ttlPeriod and recentRequesters are already assigned when create runs. custom is not part of
    // equals, hashCode or toString.
    override val custom: ChatFullCustom = ChatFullCustom.create(this)

    override fun setTtlPeriod(ttlPeriod: Int?) {
        this.ttlPeriod = ttlPeriod
    }

    override fun setRecentRequesters(recentRequesters: ArrayList<*>?) {
        this.recentRequesters = recentRequesters
    }

    override val constructor: Int get() = Companion.constructor

    // Bit 2 is set only when both counts are non-null. If only one of them is set, neither is
    // written, and the decoded instance has both null. The same rule holds for the migrated-from
    // pair (bit 4) and for requestsPending with recentRequesters (bit 28).
    private val hasKickedBanned: Boolean get() = kickedCount != null && bannedCount != null
    private val hasMigratedFrom: Boolean get() = migratedFromChatId != null && migratedFromMaxId != null
    private val hasRequests: Boolean get() = requestsPending != null && recentRequesters != null

    override fun encodeBody(stream: AbstractSerializedData) {
        // Example: participantsCount and pinnedMsgId set, canViewParticipants true and nothing
        // else gives 1 or 32 or 8 = 41. Bit 31 is never set here.
        val flags = (if (participantsCount != null) 1 else 0) or
            (if (adminsCount != null) 1 shl 1 else 0) or
            (if (hasKickedBanned) 1 shl 2 else 0) or
            (if (canViewParticipants) 1 shl 3 else 0) or
            (if (hasMigratedFrom) 1 shl 4 else 0) or
            (if (pinnedMsgId != null) 1 shl 5 else 0) or
            (if (canSetUsername) 1 shl 6 else 0) or
            (if (canSetStickers) 1 shl 7 else 0) or
            (if (stickerset != null) 1 shl 8 else 0) or
            (if (availableMinId != null) 1 shl 9 else 0) or
            (if (hiddenPrehistory) 1 shl 10 else 0) or
            (if (folderId != null) 1 shl 11 else 0) or
            (if (statsDc != null) 1 shl 12 else 0) or
            (if (onlineCount != null) 1 shl 13 else 0) or
            (if (linkedChatId != null) 1 shl 14 else 0) or
            (if (location != null) 1 shl 15 else 0) or
            (if (canSetLocation) 1 shl 16 else 0) or
            (if (slowmodeSeconds != null) 1 shl 17 else 0) or
            (if (slowmodeNextSendDate != null) 1 shl 18 else 0) or
            (if (hasScheduled) 1 shl 19 else 0) or
            (if (canViewStats) 1 shl 20 else 0) or
            (if (call != null) 1 shl 21 else 0) or
            (if (blocked) 1 shl 22 else 0) or
            (if (exportedInvite != null) 1 shl 23 else 0) or
            (if (ttlPeriod != null) 1 shl 24 else 0) or
            (if (pendingSuggestions != null) 1 shl 25 else 0) or
            (if (groupcallDefaultJoinAs != null) 1 shl 26 else 0) or
            (if (themeEmoticon != null) 1 shl 27 else 0) or
            (if (hasRequests) 1 shl 28 else 0) or
            (if (defaultSendAs != null) 1 shl 29 else 0) or
            (if (availableReactions != null) 1 shl 30 else 0)
        // From here on the writes follow wire order, not bit order. onlineCount (bit 13) comes
        // before the read markers, exportedInvite (bit 23) comes right after notifySettings, and
        // statsDc (bit 12) comes after the slowmode fields. unsafeDecodeBody reads in this same
        // order.
        stream.writeInt32(flags)
        stream.writeInt64(id)
        stream.writeString(about)
        participantsCount?.let { stream.writeInt32(it) }
        adminsCount?.let { stream.writeInt32(it) }
        if (hasKickedBanned) {
            stream.writeInt32(kickedCount!!)
            stream.writeInt32(bannedCount!!)
        }
        onlineCount?.let { stream.writeInt32(it) }
        stream.writeInt32(readInboxMaxId)
        stream.writeInt32(readOutboxMaxId)
        stream.writeInt32(unreadCount)
        // chatPhoto and notifySettings have no bit and are always written in full form.
        chatPhoto.encodeFull(stream)
        notifySettings.encodeFull(stream)
        exportedInvite?.encodeFull(stream)
        // botInfo has no bit and is written with TlVector.encode. That call pairs with
        // TlVector.decode on the read side, not with the boxed calls used for the optional lists.
        TlVector.encode(stream, botInfo)
        if (hasMigratedFrom) {
            stream.writeInt64(migratedFromChatId!!)
            stream.writeInt32(migratedFromMaxId!!)
        }
        pinnedMsgId?.let { stream.writeInt32(it) }
        stickerset?.encodeFull(stream)
        availableMinId?.let { stream.writeInt32(it) }
        folderId?.let { stream.writeInt32(it) }
        linkedChatId?.let { stream.writeInt64(it) }
        location?.encodeFull(stream)
        slowmodeSeconds?.let { stream.writeInt32(it) }
        slowmodeNextSendDate?.let { stream.writeInt32(it) }
        statsDc?.let { stream.writeInt32(it) }
        // pts has no bit and always sits between statsDc and call.
        stream.writeInt32(pts)
        call?.encodeFull(stream)
        ttlPeriod?.let { stream.writeInt32(it) }
        pendingSuggestions?.let { list -> TlVector.encodeBox(stream, list) { stream.writeString(it) } }
        groupcallDefaultJoinAs?.encodeFull(stream)
        themeEmoticon?.let { stream.writeString(it) }
        if (hasRequests) {
            stream.writeInt32(requestsPending!!)
            // Each id is cast to Long, because the list is typed ArrayList<*> here.
            TlVector.encodeBox(stream, recentRequesters!!) { stream.writeInt64(it as Long) }
        }
        defaultSendAs?.encodeFull(stream)
        // Each reaction is cast to String and written as a string, so a non-String element throws
        // here.
        availableReactions?.let { reactions -> TlVector.encodeBox(stream, reactions) { stream.writeString(it as String) } }
    }

    // Must equal the bytes that encodeFull writes, including the constructor id. Every branch
    // below mirrors one write in encodeBody.
    override val encodedSize: Int
        get() {
            // constructor(4) + flags(4) + id(8) + readInboxMaxId, readOutboxMaxId, unreadCount and pts(16)
            var size = 32
            // about has a variable width, so its size comes from Tl.bytesEncodedSize, the same
            // helper used for the optional strings.
            size += Tl.bytesEncodedSize(about)
            if (participantsCount != null) size += 4
            if (adminsCount != null) size += 4
            // kickedCount and bannedCount together take 2 × 4 = 8 bytes. The migrated-from pair
            // below takes an Int64 id plus an Int32 max id = 12.
            if (hasKickedBanned) size += 8
            if (onlineCount != null) size += 4
            size += chatPhoto.encodedSize
            size += notifySettings.encodedSize
            size += exportedInvite?.encodedSize ?: 0
            size += TlVector.encodedSize(botInfo)
            if (hasMigratedFrom) size += 12
            if (pinnedMsgId != null) size += 4
            size += stickerset?.encodedSize ?: 0
            if (availableMinId != null) size += 4
            if (folderId != null) size += 4
            if (linkedChatId != null) size += 8
            size += location?.encodedSize ?: 0
            if (slowmodeSeconds != null) size += 4
            if (slowmodeNextSendDate != null) size += 4
            if (statsDc != null) size += 4
            size += call?.encodedSize ?: 0
            if (ttlPeriod != null) size += 4
            // A boxed string vector adds 8 on top of its strings, so an empty pendingSuggestions
            // list still counts 8 bytes.
            pendingSuggestions?.let { list -> size += 8 + list.sumOf { Tl.bytesEncodedSize(it) } }
            size += groupcallDefaultJoinAs?.encodedSize ?: 0
            themeEmoticon?.let { size += Tl.bytesEncodedSize(it) }
            // 4 bytes for requestsPending plus the id vector; the 8 passed in matches the
            // writeInt64 used for each id.
            if (hasRequests) size += 4 + TlVector.encodedSize(8, recentRequesters!!)
            size += defaultSendAs?.encodedSize ?: 0
            availableReactions?.let { reactions -> size += 8 + reactions.sumOf { Tl.bytesEncodedSize(it as String) } }
            return size
        }

    // Lists every constructor value in declaration order and leaves custom out. equals and
    // hashCode both depend on this list.
    private fun fields(): List<Any?> = listOf(
        canViewParticipants, canSetUsername, canSetStickers, hiddenPrehistory, canSetLocation, hasScheduled,
        canViewStats, blocked, id, about, participantsCount, adminsCount, kickedCount, bannedCount, onlineCount,
        readInboxMaxId, readOutboxMaxId, unreadCount, chatPhoto, notifySettings, exportedInvite, botInfo,
        migratedFromChatId, migratedFromMaxId, pinnedMsgId, stickerset, availableMinId, folderId, linkedChatId,
        location, slowmodeSeconds, slowmodeNextSendDate, statsDc, pts, call, ttlPeriod, pendingSuggestions,
        groupcallDefaultJoinAs, themeEmoticon, requestsPending, recentRequesters, defaultSendAs, availableReactions,
    )

    // Lists compare element by element, and the mutable fields are included, so an instance
    // changed after copying stops equaling the copy and its hash can change.
    override fun equals(other: Any?): Boolean = other is ChannelFull && fields() == other.fields()

    override fun hashCode(): Int = Objects.hash(*fields().toTypedArray())

    override fun toString(): String = "ChannelFull(id=$id, about=$about, participantsCount=$participantsCount, " +
        "adminsCount=$adminsCount, kickedCount=$kickedCount, bannedCount=$bannedCount, onlineCount=$onlineCount, " +
        "readInboxMaxId=$readInboxMaxId, readOutboxMaxId=$readOutboxMaxId, unreadCount=$unreadCount, " +
        "chatPhoto=$chatPhoto, notifySettings=$notifySettings, exportedInvite=$exportedInvite, botInfo=$botInfo, " +
        "migratedFromChatId=$migratedFromChatId, migratedFromMaxId=$migratedFromMaxId, pinnedMsgId=$pinnedMsgId, " +
        "stickerset=$stickerset, availableMinId=$availableMinId, folderId=$folderId, linkedChatId=$linkedChatId, " +
        "location=$location, slowmodeSeconds=$slowmodeSeconds, slowmodeNextSendDate=$slowmodeNextSendDate, " +
        "statsDc=$statsDc, pts=$pts, call=$call, ttlPeriod=$ttlPeriod, pendingSuggestions=$pendingSuggestions, " +
        "groupcallDefaultJoinAs=$groupcallDefaultJoinAs, themeEmoticon=$themeEmoticon, " +
        "requestsPending=$requestsPending, recentRequesters=$recentRequesters, defaultSendAs=$defaultSendAs, " +
        "availableReactions=$availableReactions)"

    public companion object : TlMessageDecoder<ChannelFull> {
        /**
         * Instances return this same value through their own constructor property.
         */
        override val constructor: Int get() = -516145888

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelFull {
            val flags = stream.readInt32(true)
            // Infix and binds tighter than != in Kotlin, so this reads as (flags and (1 shl n)) !=
            // 0.
            fun bit(n: Int) = flags and (1 shl n) != 0
            val id = stream.readInt64(true)
            val about = stream.readString(true)
            val participantsCount = if (bit(0)) stream.readInt32(true) else null
            val adminsCount = if (bit(1)) stream.readInt32(true) else null
            // Both counts depend on bit 2 and are read back to back, matching the paired write.
            val kickedCount = if (bit(2)) stream.readInt32(true) else null
            val bannedCount = if (bit(2)) stream.readInt32(true) else null
            val onlineCount = if (bit(13)) stream.readInt32(true) else null
            val readInboxMaxId = stream.readInt32(true)
            val readOutboxMaxId = stream.readInt32(true)
            val unreadCount = stream.readInt32(true)
            val chatPhoto = Photo.unsafeDecodeFull(stream)
            val notifySettings = PeerNotifySettings.unsafeDecodeFull(stream)
            val exportedInvite = if (bit(23)) ExportedChatInvite.unsafeDecodeFull(stream) else null
            // botInfo has no bit and is read unboxed, with BotInfo as the item decoder.
            val botInfo = TlVector.decode(BotInfo, stream)
            val migratedFromChatId = if (bit(4)) stream.readInt64(true) else null
            val migratedFromMaxId = if (bit(4)) stream.readInt32(true) else null
            val pinnedMsgId = if (bit(5)) stream.readInt32(true) else null
            val stickerset = if (bit(8)) StickerSet.unsafeDecodeFull(stream) else null
            val availableMinId = if (bit(9)) stream.readInt32(true) else null
            val folderId = if (bit(11)) stream.readInt32(true) else null
            val linkedChatId = if (bit(14)) stream.readInt64(true) else null
            val location = if (bit(15)) ChannelLocation.unsafeDecodeFull(stream) else null
            val slowmodeSeconds = if (bit(17)) stream.readInt32(true) else null
            val slowmodeNextSendDate = if (bit(18)) stream.readInt32(true) else null
            // statsDc carries bit 12 but is read here, after the slowmode fields, because that is
            // where encodeBody writes it.
            val statsDc = if (bit(12)) stream.readInt32(true) else null
            val pts = stream.readInt32(true)
            val call = if (bit(21)) InputGroupCall.unsafeDecodeFull(stream) else null
            val ttlPeriod = if (bit(24)) stream.readInt32(true) else null
            val pendingSuggestions = if (bit(25)) TlVector.decodeBox(stream) { stream.readString(true) } else null
            val joinAs = if (bit(26)) Peer.unsafeDecodeFull(stream) else null
            val themeEmoticon = if (bit(27)) stream.readString(true) else null
            // Bit 28 controls both the count and the boxed id vector that follows it.
            val requestsPending = if (bit(28)) stream.readInt32(true) else null
            val recentRequesters = if (bit(28)) TlVector.decodeBox(stream) { stream.readInt64(true) } else null
            val defaultSendAs = if (bit(29)) Peer.unsafeDecodeFull(stream) else null
            val availableReactions = if (bit(30)) TlVector.decodeBox(stream) { stream.readString(true) } else null
            // Positional arguments: the eight booleans, canViewParticipants through blocked in
            // constructor order, are bits 3, 6, 7, 10, 16, 19, 20 and 22.
            return ChannelFull(
                bit(3), bit(6), bit(7), bit(10), bit(16), bit(19), bit(20), bit(22), id, about,
                participantsCount, adminsCount, kickedCount, bannedCount, onlineCount, readInboxMaxId,
                readOutboxMaxId, unreadCount, chatPhoto, notifySettings, exportedInvite, botInfo,
                migratedFromChatId, migratedFromMaxId, pinnedMsgId, stickerset, availableMinId, folderId,
                linkedChatId, location, slowmodeSeconds, slowmodeNextSendDate, statsDc, pts, call, ttlPeriod,
                pendingSuggestions, joinAs, themeEmoticon, requestsPending, recentRequesters, defaultSendAs,
                availableReactions,
            )
        }
    }
}
