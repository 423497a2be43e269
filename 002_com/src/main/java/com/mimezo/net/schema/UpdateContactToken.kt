/*
 * Models an update that carries one exported contact token and moves it to and from a serialized
 * stream. encodeBody writes the token in full after this update's constructor, and the companion
 * decoder reads it back in the same order. Equality and hashing depend only on the token.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

@ExperimentalUnsignedTypes
data class UpdateContactToken(
    val token: ExportedContactToken
) : Update {

    override fun encodeBody(stream: AbstractSerializedData) {
        token.encodeFull(stream)
    }

    /**
     * The 4 bytes are this update's own constructor, and the rest is whatever size the nested
     * token reports for its full encoding.
     */
    override val encodedSize: Int get() = 4 + (token?.encodedSize ?: 0)

    override val constructor: Int = UpdateContactToken

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UpdateContactToken

        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        return token.hashCode()
    }

    companion object : TlMessageDecoder<UpdateContactToken> {
        const val UpdateContactToken: Int = 0x5f620e8f

        override val constructor: Int
            get() = UpdateContactToken

        /**
         * This decodes only the body, so the stream must already be past this update's
         * constructor; the token is then read through its own full decoder.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateContactToken {
            val token = ExportedContactToken.unsafeDecodeFull(stream)

            return UpdateContactToken(
                token
            )
        }
    }
}
