/*
 * Builds and parses a request that pairs an InputPeer with a ChatBannedRights value and expects
 * Updates in reply. encodeBody writes the peer and then the rights, and the companion's
 * unsafeDecodeBody reads them back in that same order, so a change to one side needs the same
 * change on the other. The instance and its companion report the same constructor value.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.ChatBannedRights
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

data class EditChatDefaultBannedRights(
    var peer: InputPeer,
    var bannedRights: ChatBannedRights) : TlFunctionSingleton {
    /**
     * The no-argument form fills in InputPeerNull and a default ChatBannedRights, so an instance
     * exists before real fields are assigned.
     */
    constructor() : this(InputPeerNull, ChatBannedRights())
    override val constructor: Int
        get() = -1517917375

    override val encodedSize: Int get() {
        var size = 0
        size += peer?.encodedSize ?: 0
        // Adds 4 bytes on top of the two nested sizes; the other two requests include the same
        // extra 4 inside their 12.
        size += 4
        size += bannedRights?.encodedSize ?: 0
        return size
    }

    override fun decodeResponseRaw(data: AbstractSerializedData): TlMessage {
        return super<TlFunctionSingleton>.decodeResponseRaw(data)
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        bannedRights.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Updates {
        // The reply is always parsed as Updates, whichever peer or rights were sent.
        return Updates.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<EditChatDefaultBannedRights> {
        override val constructor: Int
            get() = -1517917375

        override fun unsafeDecodeBody(stream: AbstractSerializedData): EditChatDefaultBannedRights {
            var peer = InputPeer.unsafeDecodeFull(stream)
            var bannedRights = ChatBannedRights.unsafeDecodeFull(stream)
            return EditChatDefaultBannedRights(peer, bannedRights)
        }
    }
}
