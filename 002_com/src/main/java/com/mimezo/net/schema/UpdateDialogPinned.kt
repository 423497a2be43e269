/*
 * Encodes a pinned flag, an optional folder id and a dialog peer behind one flags word, where bit
 * 0 is the pinned state and bit 1 marks that a folder id follows. The decoder reads the flags
 * first and reads the folder id only when bit 1 is set. It then reads the peer, matching the write
 * order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateDialogPinned(
    val pinned: Boolean,
    val folderId: Int?,
    val peer: DialogPeer,
) : Update {

    override fun encodeBody(stream: AbstractSerializedData) {
        val flags = if (pinned) 0x00000001 else 0
        val folderIdNullableFlag = if (folderId != null) 0x00000002 else 0
        stream.writeInt32(flags or folderIdNullableFlag)
        // The folder id sits between the flags and the peer, so skipping it when null keeps the
        // peer where the decoder expects it.
        folderId?.let { stream.writeInt32(it) }
        peer.encodeFull(stream)
    }

    override val constructor: Int get() = 0x6e6fe51c.toInt()

    override val encodedSize: Int get() {
        var result = 0
        result += 4
        result += 4
        // A folderId of 5 adds 4 bytes, giving 12 plus the peer size; a null folderId adds 0.
        result += folderId?.let { 4 } ?: 0
        result += peer.encodedSize
        return result
    }

    companion object : TlMessageDecoder<UpdateDialogPinned> {
        override val constructor: Int get() = 0x6e6fe51c.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateDialogPinned {
            val flags = stream.readInt32(true)
            return UpdateDialogPinned(
                pinned = flags and 0x00000001 != 0,
                folderId = if (flags and 0x00000002 != 0) stream.readInt32(true) else null,
                peer = DialogPeer.unsafeDecodeFull(stream)
            )
        }
    }

}
