/*
 * Builds the request that starts a history import for a peer from a file plus a media count. The
 * peer, file and count are written in that fixed order. The reply is read as HistoryImport, and
 * the companion decodes the three fields in the same order.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputFile
import com.mimezo.net.schema.InputFileNull
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData

data class InitHistoryImport(
    var peer: InputPeer = InputPeerNull,
    var file: InputFile = InputFileNull,
    var mediaCount: Int = 0
) : TlFunctionSingleton {

    override val constructor: Int
        get() = 0x34090c3b

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        file.encodeFull(stream)
        stream.writeInt32(mediaCount)
    }

    /**
     * Adds the two fixed 4-byte words to the peer and file sizes. For example, a 12-byte peer and
     * a 20-byte file give 12 + 4 + 20 + 4 = 40.
     */
    override val encodedSize: Int get() = peer.encodedSize + 4 + file.encodedSize + 4

    override fun decodeResponseRaw(data: AbstractSerializedData): TlMessage = super.decodeResponseRaw(data)

    override fun decodeResponse(stream: AbstractSerializedData): HistoryImport {
        return HistoryImport.unsafeDecodeFull(stream)
    }
    companion object : TlMessageDecoder<InitHistoryImport> {
        override val constructor: Int
            get() = 0x34090c3b
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InitHistoryImport {
            val peer = InputPeer.unsafeDecodeFull(stream)
            val file = InputFile.unsafeDecodeFull(stream)
            // mediaCount is read last because encodeBody writes it after the file.
            val mediaCount = stream.readInt32(true)
            return InitHistoryImport(peer, file, mediaCount)
        }
    }
}
