/*
 * Represents a dialog entry for a folder and converts it to and from the binary stream format.
 * encodeBody packs pinned into a flags word, then writes folder, peer, the top message and four
 * unread counters. The companion's unsafeDecodeBody reads them back in the same order, so the two
 * must change together. encodedSize predicts the byte count of that output.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.custom.DialogCustom
import com.mimezo.tgnet.AbstractSerializedData

public data class DialogFolder(
    public override var pinned: Boolean,
    public var folder: Folder,
    public override var peer: Peer,
    public override var topMessage: Int,
    @JvmField public var unreadMutedPeersCount: Int,
    @JvmField public var unreadUnmutedPeersCount: Int,
    @JvmField public var unreadMutedMessagesCount: Int,
    @JvmField public var unreadUnmutedMessagesCount: Int,
) : Dialog {
    /**
     * Built once per instance from this object. Because it is declared in the class body, the data
     * class equals, hashCode, toString and copy leave it out, and copy builds a fresh one.
     */
    public override val custom: DialogCustom = DialogCustom.create(this)

    /**
     * The no-argument form gives an unpinned entry with an empty Folder(), PeerNull and all
     * counters at zero.
     */
    public constructor() : this(
        false,
        Folder(),
        PeerNull,
        0,
        0,
        0,
        0,
        0,
    )

    /**
     * Same value as Companion.constructor, so keep both in step.
     */
    public override val constructor: Int
        get() = 1908216652

    public override val encodedSize: Int
        get() {
            var size = 0
            size += this.folder?.run { encodedSize } ?: 0
            // The fixed 8 is two 4-byte words, one of them the flags word. The 4 * 5 on the next
            // line covers topMessage and the four unread counters.
            size += 8
            size += this.peer?.run { encodedSize } ?: 0
            size += 4 * 5
            return size
        }

    public override fun encodeBody(stream: AbstractSerializedData) {
        var flags = 0
        // Bit 4 is the only flag set here. For example, a pinned entry gives flags 4 and an
        // unpinned one gives 0.
        if (this.pinned) flags = flags or 4
        stream.writeInt32(flags)
        this.folder?.run { encodeFull(stream) }
        this.peer?.run { encodeFull(stream) }
        stream.writeInt32(this.topMessage)
        stream.writeInt32(this.unreadMutedPeersCount)
        stream.writeInt32(this.unreadUnmutedPeersCount)
        stream.writeInt32(this.unreadMutedMessagesCount)
        stream.writeInt32(this.unreadUnmutedMessagesCount)
    }

    public companion object Companion : TlMessageDecoder<DialogFolder> {
        public override val constructor: Int
            get() = 1908216652

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): DialogFolder {
            val flags = stream.readInt32(true)
            // Only bit 4 is read, so any other flag bits are ignored.
            val pinned = (flags and 4) != 0
            val folder = Folder.unsafeDecodeFull(stream)
            val peer = Peer.unsafeDecodeFull(stream)
            val topMessage = stream.readInt32(true)
            val unreadMutedPeersCount = stream.readInt32(true)
            val unreadUnmutedPeersCount = stream.readInt32(true)
            val unreadMutedMessagesCount = stream.readInt32(true)
            val unreadUnmutedMessagesCount = stream.readInt32(true)
            return DialogFolder(
                pinned,
                folder,
                peer,
                topMessage,
                unreadMutedPeersCount,
                unreadUnmutedPeersCount,
                unreadMutedMessagesCount,
                unreadUnmutedMessagesCount,
            )
        }
    }
}
