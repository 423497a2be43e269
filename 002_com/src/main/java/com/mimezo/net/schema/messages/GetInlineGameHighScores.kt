/*
 * Builds a request addressed by an InputBotInlineMessageID plus a user, with no separate peer or
 * numeric id. encodeBody writes the id and then the user, and the companion reads them back in
 * that order. decodeResponse parses the same HighScores reply type.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputBotInlineMessageID
import com.mimezo.net.schema.InputUser
import com.mimezo.tgnet.AbstractSerializedData

@ExperimentalUnsignedTypes
@ExperimentalStdlibApi
class GetInlineGameHighScores(private val id: InputBotInlineMessageID, private val userId: InputUser): TlFunctionSingleton {
    override val constructor: Int
        get() = 258170395
    override val encodedSize: Int
        get() {
            // Only 4 fixed bytes are added, for the constructor. Both fields are nested objects
            // that report their own sizes.
            return id.encodedSize + 4 + userId.encodedSize
        }

    override fun equals(other: Any?): Boolean {
        return (other is GetInlineGameHighScores && this.id == other.id && this.userId == other.userId)
    }
    override fun hashCode(): Int {
        // The id hash times 31 plus the user hash, so swapping the two values gives a different
        // hash.
        return this.id.hashCode() * 31 + this.userId.hashCode()
    }
    override fun toString(): String {
        return "GetInlineGameHighScores(id=$id, userId=$userId)"
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // This order has to match unsafeDecodeBody, which decodes the id first and the user
        // second.
        this.id.encodeFull(stream)
        this.userId.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): HighScores {
        return HighScores.unsafeDecodeFull(stream)
    }
    companion object: TlMessageDecoder<GetInlineGameHighScores>{
        override val constructor = 258170395
        @Suppress("UNCHECKED_CAST") override fun unsafeDecodeBody(stream: AbstractSerializedData): GetInlineGameHighScores {
            val id: InputBotInlineMessageID = InputBotInlineMessageID.unsafeDecodeFull(stream)
            val userId: InputUser = InputUser.unsafeDecodeFull(stream)
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") return GetInlineGameHighScores(id = id, userId = userId)
        }
    }
}
