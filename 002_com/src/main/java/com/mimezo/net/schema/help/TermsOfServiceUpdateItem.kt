/*
 * Pairs an expiry value with a full TermsOfService object and converts both to and from binary.
 * The encoder writes expires and then the nested object. The decoder reads them back in that same
 * order. Equality and hashing combine both fields.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class TermsOfServiceUpdateItem(override var expires: Int, var termsOfService: TermsOfService) : TermsOfServiceUpdate {
    override val constructor: Int
        get() = 686618977

    /**
     * Eight bytes cover this constructor and expires. The nested size is added on top because
     * encodeFull writes that object's own constructor together with its body.
     */
    override val encodedSize get() = 0 + 8 + termsOfService.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(expires)
        // This writes the nested constructor before its body, so the decoder must use the full
        // decode, which reads that word first.
        termsOfService.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TermsOfServiceUpdateItem) return false

        if (expires != other.expires) return false
        if (termsOfService != other.termsOfService) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + expires
        result = 31 * result + termsOfService.hashCode()
        return result
    }

    override fun toString(): String = "TermsOfServiceUpdateItem(expires=$expires, termsOfService=$termsOfService)"

    companion object : TlMessageDecoder<TermsOfServiceUpdateItem> {
        override val constructor: Int
            get() = 686618977

        override fun unsafeDecodeBody(stream: AbstractSerializedData): TermsOfServiceUpdateItem {
            val expires = stream.readInt32(true)
            // The nested decode reads its own constructor from the stream and dispatches on it.
            // The cast narrows the result back to TermsOfService.
            val termsOfService = TermsOfService.unsafeDecodeFull(stream) as TermsOfService

            return TermsOfServiceUpdateItem(expires, termsOfService)
        }
    }
}
