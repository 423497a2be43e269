/*
 * Holds a folder id as a dialog peer that encodes to exactly eight bytes: the constructor id plus
 * one 32-bit int.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class InputDialogPeerFolder(
    var folderId: Int,
) : InputDialogPeer {
    override val constructor: Int get() = 0x64600527u.toInt()

    override val encodedSize: Int
        get() {
            var size = 0
            // The size counts the constructor id as well, so it is 4 + 4 = 8 even though
            // encodeBody writes only folderId.
            size += 4 // constructor id
            size += 4
            return size
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(folderId)
    }

    companion object : TlMessageDecoder<InputDialogPeerFolder> {
        /**
         * Must stay equal to the instance constructor and to the id matched in InputDialogPeer.
         */
        override val constructor: Int get() = 0x64600527u.toInt()
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputDialogPeerFolder {
            val folderId = stream.readInt32(true)
            return InputDialogPeerFolder(
                folderId = folderId,
            )
        }
    }
}
