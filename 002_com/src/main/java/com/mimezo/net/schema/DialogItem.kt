/*
 * Represents a regular dialog entry with read markers, unread counters, notify settings and three
 * optional fields, and converts it to and from the binary stream format. encodeBody sets one flag
 * bit for each boolean and for each optional value that is present, then writes the fields.
 * unsafeDecodeBody reads the flags first and uses them to decide which optional values follow.
 * Field order and bit numbers must match across encodeBody, unsafeDecodeBody and encodedSize.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.custom.DialogCustom
import com.mimezo.tgnet.AbstractSerializedData

public data class DialogItem(
    public override var pinned: Boolean,
    public var unreadMark: Boolean,
    public override var peer: Peer,
    public override var topMessage: Int,
    public var readInboxMaxId: Int,
    public var readOutboxMaxId: Int,
    public var unreadCount: Int,
    public var unreadMentionsCount: Int,
    public var unreadReactionsCount: Int,
    public var notifySettings: PeerNotifySettings,
    public var pts: Int?,
    public var draft: DraftMessage?,
    public var folderId: Int?,
) : Dialog {
    /**
     * Made once per instance from this object. The data class equality, hashCode and copy leave it
     * out.
     */
    public override val custom: DialogCustom = DialogCustom.create(this)

    /**
     * The no-argument form sets both booleans false, PeerNull, zero counters and default
     * PeerNotifySettings(), with no pts, draft or folderId, so the flags word comes out as 0.
     */
    public constructor() : this(
        false,
        false,
        PeerNull,
        0,
        0,
        0,
        0,
        0,
        0,
        PeerNotifySettings(),
        null,
        null,
        null,
    )

    public override val constructor: Int
        get() = -1460809483

    public override val encodedSize: Int
        get() {
            var size = 0
            // The fixed 8 is two 4-byte words, one of them the flags word. The 4 * 6 on the next
            // line covers topMessage, the two read markers and the three unread counters.
            size += 8
            size += 4 * 6
            size += this.peer?.run { encodedSize } ?: 0
            size += this.notifySettings?.run { encodedSize } ?: 0
            // Optional values add bytes only when present, matching the flag bits that encodeBody
            // sets.
            size += if (this.pts == null) 0 else 4
            size += this.draft?.run { encodedSize } ?: 0
            size += if (this.folderId == null) 0 else 4
            return size
        }

    public override fun encodeBody(stream: AbstractSerializedData) {
        var flags = 0
        if (this.pinned) flags = flags or 4
        if (this.unreadMark) flags = flags or 8
        // The bits are 1 for pts, 2 for draft, 4 for pinned, 8 for unreadMark and 16 for folderId.
        // For example, a pinned entry with pts 5 and folderId 1 gives 4 or 1 or 16 = 21.
        if (this.pts != null) flags = flags or 1
        if (this.draft != null) flags = flags or 2
        if (this.folderId != null) flags = flags or 16
        stream.writeInt32(flags)
        this.peer?.run { encodeFull(stream) }
        stream.writeInt32(this.topMessage)
        stream.writeInt32(this.readInboxMaxId)
        stream.writeInt32(this.readOutboxMaxId)
        stream.writeInt32(this.unreadCount)
        stream.writeInt32(this.unreadMentionsCount)
        stream.writeInt32(this.unreadReactionsCount)
        this.notifySettings?.run { encodeFull(stream) }
        // Optional values are written last, in bit order 1, 2 and 16. A null value writes nothing,
        // so the decoder relies only on its flag bit to know it is absent.
        this.pts?.let { stream.writeInt32(it) }
        this.draft?.encodeFull(stream)
        this.folderId?.let { stream.writeInt32(it) }
    }

    public companion object Companion : TlMessageDecoder<DialogItem> {
        public override val constructor: Int
            get() = -1460809483

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): DialogItem {
            val flags = stream.readInt32(true)
            val pinned = (flags and 4) != 0
            val unreadMark = (flags and 8) != 0
            // These booleans only record whether a value is present. For example, flags 21 yields
            // pinned, pts and folderId, but no unreadMark and no draft.
            val pts = (flags and 1) != 0
            val draft = (flags and 2) != 0
            val folderId = (flags and 16) != 0
            val peer = Peer.unsafeDecodeFull(stream)
            val topMessage = stream.readInt32(true)
            val readInboxMaxId = stream.readInt32(true)
            val readOutboxMaxId = stream.readInt32(true)
            val unreadCount = stream.readInt32(true)
            val unreadMentionsCount = stream.readInt32(true)
            val unreadReactionsCount = stream.readInt32(true)
            val notifySettings = PeerNotifySettings.unsafeDecodeFull(stream)
            val ptsItem = if (pts) stream.readInt32(true) else null
            val draftItem = if (draft) {
                DraftMessage.unsafeDecodeFull(stream)
            } else {
                null
            }
            val folderIdItem = if (folderId) stream.readInt32(true) else null
            return DialogItem(
                pinned,
                unreadMark,
                peer,
                topMessage,
                readInboxMaxId,
                readOutboxMaxId,
                unreadCount,
                unreadMentionsCount,
                unreadReactionsCount,
                notifySettings,
                ptsItem,
                draftItem,
                folderIdItem,
            )
        }
    }
}
