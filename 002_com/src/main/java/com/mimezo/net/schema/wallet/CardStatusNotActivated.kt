/*
 * Represents the not-yet-activated card status as a singleton that is its own decoder, with an
 * empty body and a fixed size.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object CardStatusNotActivated : CardStatus, TlMessageDecoder<CardStatusNotActivated> {
    /**
     * The encoding is 4 bytes, holding the constructor id alone.
     */
    override val encodedSize: Int get() = 4
    override fun encodeBody(stream: AbstractSerializedData) {
    }
    override val constructor: Int = 0x19a8f6a9.toInt()
    override fun unsafeDecodeBody(stream: AbstractSerializedData): CardStatusNotActivated {
        return CardStatusNotActivated
    }
    override fun toString(): String = "CardStatusNotActivated"
}
