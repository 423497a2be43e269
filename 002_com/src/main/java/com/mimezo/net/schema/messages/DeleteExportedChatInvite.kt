/*
 * Models a request made of an InputPeer and a link string, and decodes its reply as Bool.
 * encodeBody writes the peer in full and then the link, and the companion reads them back in that
 * order. The two methods must change together, along with encodedSize.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData

class DeleteExportedChatInvite(
    var peer: InputPeer,
    var link: String) : TlFunctionSingleton {

    constructor() : this(InputPeerNull, "")

    
    override val constructor: Int get() = -731601877

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        stream.writeString(link)
    }

    override val encodedSize: Int get() {
        // string: length prefix (1 or 4 bytes) plus alignment padding
        var linkSize = TlString.encodedSize(link)
        // Uses the same prefix rule as the other string sizes here: a 20-byte link becomes 21,
        // leaving remainder 1 and padding 3, for 24 bytes in total.
        linkSize += if (linkSize < 254) 1 else 4
        val remainder = linkSize and 3
        val padding = if (remainder != 0) 4 - remainder else 0
        // The extra 4 is added beside the peer and link sizes, as in the other requests here.
        return (peer?.encodedSize ?: 0) + 4 + padding + linkSize
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteExportedChatInvite) return false

        if (peer != other.peer) return false
        if (link != other.link) return false

        return true
    }

    override fun hashCode(): Int {
        var result = peer.hashCode()
        result = 31 * result + link.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeleteExportedChatInvite(peer=${peer}, link=${link})"
    }


    companion object : TlMessageDecoder<DeleteExportedChatInvite> {
        override val constructor: Int
            get() = -731601877

        override fun unsafeDecodeBody(stream: AbstractSerializedData): DeleteExportedChatInvite {
            val peer = InputPeer.unsafeDecodeFull(stream)
            // A null string from the stream fails here with NullPointerException because of the
            // non-null assertion.
            val link = stream.readString(true)!!
            return DeleteExportedChatInvite(peer, link)
        }
    }
}
