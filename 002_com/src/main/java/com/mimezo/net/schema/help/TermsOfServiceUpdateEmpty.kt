/*
 * Holds a terms-of-service update that carries only an expiry value and converts it to and from
 * binary. Encoding writes expires as one int, and the companion reads that int back. Equality and
 * hashing look at expires alone.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class TermsOfServiceUpdateEmpty(override var expires: Int) : TermsOfServiceUpdate {
    override val constructor: Int
        get() = -483352705

    /**
     * Eight bytes means four for the constructor word and four for expires. The body-less variants
     * nearby report 4, which shows that the constructor is counted here.
     */
    override val encodedSize get() = 0 + 8

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(expires)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TermsOfServiceUpdateEmpty) return false

        if (expires != other.expires) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + expires
        return result
    }

    override fun toString(): String = "TermsOfServiceUpdateEmpty(expires=$expires)"

    companion object : TlMessageDecoder<TermsOfServiceUpdateEmpty> {
        override val constructor: Int
            get() = -483352705

        override fun unsafeDecodeBody(stream: AbstractSerializedData): TermsOfServiceUpdateEmpty {
            val expires = stream.readInt32(true)

            return TermsOfServiceUpdateEmpty(expires)
        }
    }
}
