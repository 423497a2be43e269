/*
 * Builds a request that pairs an encrypted-chat peer with a 32-bit maxDate. encodeBody writes the
 * peer in full and then maxDate, and the companion decoder reads them in the same order.
 * decodeResponse reads a Bool as the reply.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputEncryptedChat
import com.mimezo.tgnet.AbstractSerializedData

@ExperimentalUnsignedTypes
@ExperimentalStdlibApi
class ReadEncryptedHistory(private val peer: InputEncryptedChat, private val maxDate: Int): TlFunctionSingleton {
    override val constructor: Int
        get() = 2135648522
    override val encodedSize: Int
        get() {
            // The 8 covers the 4-byte constructor and the 4-byte maxDate.
            return peer.encodedSize + 8
        }

    override fun equals(other: Any?): Boolean {
        return (other is ReadEncryptedHistory && this.peer == other.peer && this.maxDate == other.maxDate)
    }
    override fun hashCode(): Int {
        // The peer hash times 31 plus maxDate, with overflow wrapping as Int arithmetic does.
        return this.peer.hashCode() * 31 + this.maxDate
    }
    override fun toString(): String {
        return "ReadEncryptedHistory(peer=$peer, maxDate=$maxDate)"
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        this.peer.encodeFull(stream)
        // maxDate follows the variable-size peer, so it can only be read once the peer has been
        // decoded.
        stream.writeInt32(this.maxDate)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        return Bool.unsafeDecodeFull(stream)
    }
    companion object: TlMessageDecoder<ReadEncryptedHistory>{
        override val constructor = 2135648522
        @Suppress("UNCHECKED_CAST") override fun unsafeDecodeBody(stream: AbstractSerializedData): ReadEncryptedHistory {
            val peer: InputEncryptedChat = InputEncryptedChat.unsafeDecodeFull(stream)
            val maxDate: Int = stream.readInt32(true)
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") return ReadEncryptedHistory(peer = peer, maxDate = maxDate)
        }
    }
}
