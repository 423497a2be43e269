/*
 * Represents the digital card type as a field-less singleton that decodes to itself, so encoding
 * writes nothing past the id.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object CardTypeDigital : CardType, TlMessageDecoder<CardTypeDigital> {
    override val encodedSize: Int get() = 4
    override fun encodeBody(stream: AbstractSerializedData) {
    }
    /**
     * The high bit is set, so toInt wraps this id to a negative Int value.
     */
    override val constructor: Int = 0x83d3a347.toInt()
    override fun unsafeDecodeBody(stream: AbstractSerializedData): CardTypeDigital {
        return CardTypeDigital
    }
    override fun toString(): String = "CardTypeDigital"
}
