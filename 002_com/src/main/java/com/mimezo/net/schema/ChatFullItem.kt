/*
 * Converts the full details of a basic group to and from the wire: a flags word, then fixed and
 * optional fields in one order shared by the writer, the size count and the reader. encodeBody
 * builds the flags from the two booleans and from which optional values are non-null, then writes
 * the fields, and encodedSize mirrors those writes. The companion's unsafeDecodeBody reads the
 * flags, then each field, taking an optional field only when its bit is set. ttlPeriod and
 * recentRequesters change only through their setters, several other members are plainly mutable,
 * and equals and hashCode compare every constructor value.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlVector
import com.mimezo.net.custom.ChatFullCustom
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

/**
 * Full info of a basic group. Id and layout as the legacy schema's ChatFullItem writes and reads
 * them: flags, id, about, participants, then the optional fields in wire order (photo bit 2,
 * notifySettings always, invite bit 13, botInfo bit 3, pinned bit 6, folder bit 11, call bit 12,
 * ttl bit 14, default join-as bit 15, theme bit 16, the pending count and its requesters together
 * under bit 17, reactions bit 18). Bit 7 is canSetUsername and bit 8 hasScheduled.
 */
public class ChatFullItem(
    public val canSetUsername: Boolean,
    public val hasScheduled: Boolean,
    override val id: Long,
    override var about: String,
    public var participants: ChatParticipants,
    public val chatPhoto: Photo?,
    override val notifySettings: PeerNotifySettings,
    override var exportedInvite: ExportedChatInvite?,
    public val botInfo: ArrayList<BotInfo>?,
    override var pinnedMsgId: Int?,
    override val folderId: Int?,
    override val call: InputGroupCall?,
    ttlPeriod: Int?,
    public val groupcallDefaultJoinAs: Peer?,
    public val themeEmoticon: String?,
    override var requestsPending: Int?,
    recentRequesters: ArrayList<Long>?,
    override var availableReactions: ArrayList<*>?,
) : ChatFull {
    /**
     * Outside code can change this only through setTtlPeriod; the constructor argument is the
     * initial value.
     */
    public var ttlPeriod: Int? = ttlPeriod
        private set

    /**
     * Declared with a star type, so setRecentRequesters accepts any list, but encodeBody casts
     * each element to Long.
     */
    public var recentRequesters: ArrayList<*>? = recentRequesters
        private set

    /**
     * Built during construction with this, after ttlPeriod and recentRequesters are assigned.
     * custom is not part of equals, hashCode or toString.
     */
    override val custom: ChatFullCustom = ChatFullCustom.create(this)

    override fun setTtlPeriod(ttlPeriod: Int?) {
        this.ttlPeriod = ttlPeriod
    }

    override fun setRecentRequesters(recentRequesters: ArrayList<*>?) {
        this.recentRequesters = recentRequesters
    }

    override val constructor: Int get() = Companion.constructor

    /**
     * Bit 17 is written only when both values are non-null. With one of them null, neither goes
     * out, and decoding then returns both null.
     */
    private val hasRequests: Boolean get() = requestsPending != null && recentRequesters != null

    override fun encodeBody(stream: AbstractSerializedData) {
        // Only bits 2, 3, 6 to 8 and 11 to 18 can be set here. Example: photo and pinned message
        // set, canSetUsername true, gives 4 or 64 or 128 = 196.
        val flags = (if (chatPhoto != null) 1 shl 2 else 0) or
            (if (botInfo != null) 1 shl 3 else 0) or
            (if (pinnedMsgId != null) 1 shl 6 else 0) or
            (if (canSetUsername) 1 shl 7 else 0) or
            (if (hasScheduled) 1 shl 8 else 0) or
            (if (folderId != null) 1 shl 11 else 0) or
            (if (call != null) 1 shl 12 else 0) or
            (if (exportedInvite != null) 1 shl 13 else 0) or
            (if (ttlPeriod != null) 1 shl 14 else 0) or
            (if (groupcallDefaultJoinAs != null) 1 shl 15 else 0) or
            (if (themeEmoticon != null) 1 shl 16 else 0) or
            (if (hasRequests) 1 shl 17 else 0) or
            (if (availableReactions != null) 1 shl 18 else 0)
        stream.writeInt32(flags)
        stream.writeInt64(id)
        stream.writeString(about)
        // participants has no bit and is always written, ahead of the optional photo.
        participants.encodeFull(stream)
        chatPhoto?.encodeFull(stream)
        notifySettings.encodeFull(stream)
        // exportedInvite (bit 13) is written before botInfo (bit 3) because this is wire order,
        // not bit order; unsafeDecodeBody reads them the same way.
        exportedInvite?.encodeFull(stream)
        // botInfo uses the unboxed TlVector.encode, which pairs with TlVector.decode on the read
        // side.
        botInfo?.let { TlVector.encode(stream, it) }
        pinnedMsgId?.let { stream.writeInt32(it) }
        folderId?.let { stream.writeInt32(it) }
        call?.encodeFull(stream)
        ttlPeriod?.let { stream.writeInt32(it) }
        groupcallDefaultJoinAs?.encodeFull(stream)
        themeEmoticon?.let { stream.writeString(it) }
        if (hasRequests) {
            stream.writeInt32(requestsPending!!)
            // Each requester id is cast to Long; any other element type throws here.
            TlVector.encodeBox(stream, recentRequesters!!) { stream.writeInt64(it as Long) }
        }
        availableReactions?.let { reactions -> TlVector.encodeBox(stream, reactions) { stream.writeString(it as String) } }
    }

    /**
     * Must equal the bytes that encodeFull writes. Only the constructor id, flags and id have a
     * fixed width that is always present.
     */
    override val encodedSize: Int
        get() {
            // constructor(4) + flags(4) + id(8)
            var size = 16
            size += Tl.bytesEncodedSize(about)
            size += participants.encodedSize
            size += chatPhoto?.encodedSize ?: 0
            size += notifySettings.encodedSize
            size += exportedInvite?.encodedSize ?: 0
            botInfo?.let { size += TlVector.encodedSize(it) }
            if (pinnedMsgId != null) size += 4
            if (folderId != null) size += 4
            size += call?.encodedSize ?: 0
            if (ttlPeriod != null) size += 4
            size += groupcallDefaultJoinAs?.encodedSize ?: 0
            themeEmoticon?.let { size += Tl.bytesEncodedSize(it) }
            // 4 bytes for requestsPending plus the id vector; the 8 passed in matches the
            // writeInt64 used for each id.
            if (hasRequests) size += 4 + TlVector.encodedSize(8, recentRequesters!!)
            // A boxed string vector adds 8 on top of its strings, so an empty reactions list still
            // counts 8 bytes.
            availableReactions?.let { reactions -> size += 8 + reactions.sumOf { Tl.bytesEncodedSize(it as String) } }
            return size
        }

    /**
     * Compares every constructor value, including the mutable ones, and leaves custom out, the
     * same set that hashCode uses.
     */
    override fun equals(other: Any?): Boolean = other is ChatFullItem &&
        canSetUsername == other.canSetUsername && hasScheduled == other.hasScheduled && id == other.id &&
        about == other.about && participants == other.participants && chatPhoto == other.chatPhoto &&
        notifySettings == other.notifySettings && exportedInvite == other.exportedInvite &&
        botInfo == other.botInfo && pinnedMsgId == other.pinnedMsgId && folderId == other.folderId &&
        call == other.call && ttlPeriod == other.ttlPeriod &&
        groupcallDefaultJoinAs == other.groupcallDefaultJoinAs && themeEmoticon == other.themeEmoticon &&
        requestsPending == other.requestsPending && recentRequesters == other.recentRequesters &&
        availableReactions == other.availableReactions

    override fun hashCode(): Int = Objects.hash(
        canSetUsername, hasScheduled, id, about, participants, chatPhoto, notifySettings, exportedInvite,
        botInfo, pinnedMsgId, folderId, call, ttlPeriod, groupcallDefaultJoinAs, themeEmoticon,
        requestsPending, recentRequesters, availableReactions,
    )

    override fun toString(): String = "ChatFullItem(canSetUsername=$canSetUsername, hasScheduled=$hasScheduled, " +
        "id=$id, about=$about, participants=$participants, chatPhoto=$chatPhoto, notifySettings=$notifySettings, " +
        "exportedInvite=$exportedInvite, botInfo=$botInfo, pinnedMsgId=$pinnedMsgId, folderId=$folderId, " +
        "call=$call, ttlPeriod=$ttlPeriod, groupcallDefaultJoinAs=$groupcallDefaultJoinAs, " +
        "themeEmoticon=$themeEmoticon, requestsPending=$requestsPending, recentRequesters=$recentRequesters, " +
        "availableReactions=$availableReactions)"

    public companion object : TlMessageDecoder<ChatFullItem> {
        override val constructor: Int get() = -779165146

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChatFullItem {
            val flags = stream.readInt32(true)
            val id = stream.readInt64(true)
            val about = stream.readString(true)
            val participants = ChatParticipants.unsafeDecodeFull(stream)
            // The photo is read only after participants, which is always present.
            val chatPhoto = if (flags and (1 shl 2) != 0) Photo.unsafeDecodeFull(stream) else null
            val notifySettings = PeerNotifySettings.unsafeDecodeFull(stream)
            val exportedInvite = if (flags and (1 shl 13) != 0) ExportedChatInvite.unsafeDecodeFull(stream) else null
            val botInfo = if (flags and (1 shl 3) != 0) TlVector.decode(BotInfo, stream) else null
            val pinnedMsgId = if (flags and (1 shl 6) != 0) stream.readInt32(true) else null
            val folderId = if (flags and (1 shl 11) != 0) stream.readInt32(true) else null
            val call = if (flags and (1 shl 12) != 0) InputGroupCall.unsafeDecodeFull(stream) else null
            val ttlPeriod = if (flags and (1 shl 14) != 0) stream.readInt32(true) else null
            val joinAs = if (flags and (1 shl 15) != 0) Peer.unsafeDecodeFull(stream) else null
            val themeEmoticon = if (flags and (1 shl 16) != 0) stream.readString(true) else null
            // Bit 17 controls two reads in a row: the count, then the boxed id vector.
            val hasRequests = flags and (1 shl 17) != 0
            val requestsPending = if (hasRequests) stream.readInt32(true) else null
            val recentRequesters = if (hasRequests) TlVector.decodeBox(stream) { stream.readInt64(true) } else null
            val availableReactions = if (flags and (1 shl 18) != 0) TlVector.decodeBox(stream) { stream.readString(true) } else null
            // Positional arguments: the first two are bits 7 and 8, canSetUsername and
            // hasScheduled.
            return ChatFullItem(
                flags and (1 shl 7) != 0, flags and (1 shl 8) != 0, id, about, participants, chatPhoto,
                notifySettings, exportedInvite, botInfo, pinnedMsgId, folderId, call, ttlPeriod, joinAs,
                themeEmoticon, requestsPending, recentRequesters, availableReactions,
            )
        }
    }
}
