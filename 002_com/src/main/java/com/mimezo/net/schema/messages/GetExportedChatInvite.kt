/*
 * Builds a request naming a peer and an invite link, and decodes the reply as an
 * ExportedChatInvite. The peer is written with encodeFull and measured by its own encodedSize,
 * then the link string follows. The companion rebuilds a request by reading the peer through
 * InputPeer.unsafeDecodeFull and then the string, so reading must keep that order.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData

data class GetExportedChatInvite(
    var peer: InputPeer,
    var link: String
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 1937010524

    override val encodedSize: Int get() {
        // string length plus its length prefix and alignment padding
        var linkSize = TlString.encodedSize(link)
        linkSize += if (linkSize < 254) 1 else 4
        val padding = linkSize and 3
        // The peer's size is added as it reports it, while only the link gets the prefix and
        // four-byte padding worked out here.
        return 4 +
            peer.encodedSize +
            linkSize + (if (padding != 0) 4 - padding else 0)
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        stream.writeString(link)
    }

    override fun decodeResponse(stream: AbstractSerializedData):
        ExportedChatInvite {
        val _addr__deserialize = ExportedChatInvite
        return _addr__deserialize.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<GetExportedChatInvite> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData):
            GetExportedChatInvite {
            return GetExportedChatInvite(
                    peer = run {
                            val _addr__deserialize = InputPeer
                            return@run _addr__deserialize.unsafeDecodeFull(stream)
                        },
                    link = (stream.readString(true)),
                )
        }

        override val constructor: Int
            get() = 1937010524
    }
}
