/*
 * Represents an update carrying a dialog peer and an unread boolean, and converts it to and from a
 * byte stream. encodeBody packs the boolean into a flags word before the peer, and the companion
 * decoder reads them back in that same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateDialogUnreadMark(
    var unread: Boolean,
    var peer: DialogPeer
) : Update {

    override val constructor: Int
        get() = 0xe16459c3.toInt()

    override val encodedSize: Int
        get() = 4 + // constructor
                4 + // flags
                peer.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        // Bit 0 carries unread: unread = true gives flags 1, and false gives 0.
        var flags = 0
        if (unread) flags = flags or (1 shl 0)
        stream.writeInt32(flags)

        peer.encodeFull(stream)
    }

    companion object : TlMessageDecoder<UpdateDialogUnreadMark> {
        override val constructor: Int
            get() = 0xe16459c3.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateDialogUnreadMark {
            val flags = stream.readInt32(true)

            // Only bit 0 is tested, so any other set bits are ignored.
            val unread = (flags and (1 shl 0)) != 0

            val peer = DialogPeer.unsafeDecodeFull(stream)

            return UpdateDialogUnreadMark(unread, peer)
        }
    }
}
