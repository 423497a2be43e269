/*
 * Encodes the request that marks or unmarks a dialog as unread and decodes its Bool reply. The
 * body is a flags int32 followed by the dialog peer as a full object.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputDialogPeer
import com.mimezo.tgnet.AbstractSerializedData

/**
 * messages.markDialogUnread: bit 0 of the flags is unread; the reply is a Bool.
 */
data class MarkDialogUnread(
    var unread: Boolean,
    var peer: InputDialogPeer,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = MarkDialogUnread.constructor

    // constructor(4) + flags(4), on top of the peer's own size
    override val encodedSize: Int get() = 8 + peer.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        // Writes exactly 1 or 0, so no other flag bits go out.
        stream.writeInt32(if (unread) 1 else 0)
        peer.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<MarkDialogUnread> {
        override val constructor: Int = -1031349873

        override fun unsafeDecodeBody(stream: AbstractSerializedData): MarkDialogUnread {
            // Only bit 0 is kept: flags 3 decodes as unread = true, and any other bits are
            // dropped.
            val unread = stream.readInt32(true) and 1 != 0
            return MarkDialogUnread(unread, InputDialogPeer.unsafeDecodeFull(stream))
        }
    }
}
