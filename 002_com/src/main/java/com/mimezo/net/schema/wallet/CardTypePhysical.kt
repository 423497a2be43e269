/*
 * Represents the physical card type as a singleton decoder whose body is empty, so encoding and
 * decoding move no extra bytes.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object CardTypePhysical : CardType, TlMessageDecoder<CardTypePhysical> {
    override val encodedSize: Int get() = 4
    override fun encodeBody(stream: AbstractSerializedData) {
    }
    /**
     * This literal fits a positive Int, so it needs no toInt conversion.
     */
    override val constructor: Int = 0x49daa4af
    override fun unsafeDecodeBody(stream: AbstractSerializedData): CardTypePhysical {
        return CardTypePhysical
    }
    override fun toString(): String = "CardTypePhysical"
}
