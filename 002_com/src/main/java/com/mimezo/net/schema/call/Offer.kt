/*
 * Declares Offer as a stateless singleton SdpType that also serves as its own decoder.
 */
package com.mimezo.net.schema.call

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object Offer : SdpType, TlMessageDecoder<Offer> {


    /**
     * The body is empty, so only the 4 bytes outside it are counted.
     */
    override val encodedSize: Int get() {
        return 4
    }

    override fun encodeBody(stream: AbstractSerializedData): Unit {
    }

    override val constructor: Int get() {
        return CONSTRUCTOR
    }

    /**
     * Decoding reads nothing and returns the one shared instance.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): Offer {
        return Offer
    }

    override fun toString(): String {
        return "Offer"
    }

    public const val CONSTRUCTOR: Int = -128796846
}
