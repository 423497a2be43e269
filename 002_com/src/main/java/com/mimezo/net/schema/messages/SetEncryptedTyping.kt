/*
 * Builds the SetEncryptedTyping request from an encrypted-chat peer and a Bool, writes both with
 * their own constructors, and reads the reply as a Bool. The companion rebuilds a request from a
 * stream already past its constructor, reading the fields in the same order encodeBody writes
 * them.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputEncryptedChat
import com.mimezo.tgnet.AbstractSerializedData

data class SetEncryptedTyping(
    private var peer: InputEncryptedChat,
    private var typing: Bool,
): TlFunctionSingleton {
    override val constructor: Int get() = 2031374829

    override val encodedSize: Int get() {
        return Tl {
            // Both parts are encoded in full, so their sizes include their own constructors, and
            // the leading 4 is added on top.
            4 + peer.encodedSize + typing.encodedSize
        }
    }

    override fun encodeBody(stream: AbstractSerializedData) = Tl {
        peer.encodeFull(stream)
        typing.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<SetEncryptedTyping> {
        override val constructor: Int get() = 2031374829

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SetEncryptedTyping {
            val peer = InputEncryptedChat.unsafeDecodeFull(stream)
            val typing = Bool.unsafeDecodeFull(stream)

            return SetEncryptedTyping(peer, typing)
        }
    }
}
