/*
 * Represents the virtual card type as a stateless singleton that decodes to itself, with a fixed
 * 4-byte encoding.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object CardTypeVirtual : CardType, TlMessageDecoder<CardTypeVirtual> {
    override val encodedSize: Int get() = 4
    override fun encodeBody(stream: AbstractSerializedData) {
    }
    /**
     * The value is under 0x80000000, so it is a plain Int literal with no conversion.
     */
    override val constructor: Int = 0x15187760
    override fun unsafeDecodeBody(stream: AbstractSerializedData): CardTypeVirtual {
        return CardTypeVirtual
    }
    override fun toString(): String = "CardTypeVirtual"
}
