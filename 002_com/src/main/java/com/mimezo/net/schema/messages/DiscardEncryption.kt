/*
 * Builds a request from a boolean and an integer chat id, written as a 32-bit 0 or 1 followed by
 * the id. decodeResponse reads a Bool as the reply. The companion decodes the same two 32-bit
 * fields in the same order.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

@ExperimentalUnsignedTypes
@ExperimentalStdlibApi
class DiscardEncryption(private val deleteHistory: Boolean, private val chatId: Int): TlFunctionSingleton {
    override val constructor: Int
        get() = -208425312
    override val encodedSize: Int
        get() {
            // This is 4 bytes each for the constructor, the boolean field and chatId, with no
            // variable-length parts.
            return 12
        }

    override fun equals(other: Any?): Boolean {
        return (other is DiscardEncryption && this.deleteHistory == other.deleteHistory && this.chatId == other.chatId)
    }
    override fun hashCode(): Int {
        // On the JVM Boolean.hashCode is 1231 for true and 1237 for false, so true with chatId 5
        // hashes to 1231*31+5 = 38166.
        return this.deleteHistory.hashCode() * 31 + this.chatId
    }
    override fun toString(): String {
        return "DiscardEncryption(deleteHistory=$deleteHistory, chatId=$chatId)"
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(if (this.deleteHistory) 1 else 0)
        stream.writeInt32(this.chatId)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        return Bool.unsafeDecodeFull(stream)
    }
    companion object: TlMessageDecoder<DiscardEncryption>{
        override val constructor = -208425312
        @Suppress("UNCHECKED_CAST") override fun unsafeDecodeBody(stream: AbstractSerializedData): DiscardEncryption {
            val flags: Int = stream.readInt32(true)
            // Only the lowest bit is tested, so the 1 written by encodeBody decodes as true and
            // the 0 as false.
            val deleteHistory: Boolean = (flags and 1) != 0
            val chatId: Int = stream.readInt32(true)
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") return DiscardEncryption(deleteHistory = deleteHistory, chatId = chatId)
        }
    }
}
