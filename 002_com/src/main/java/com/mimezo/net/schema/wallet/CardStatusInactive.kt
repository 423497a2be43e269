/*
 * Represents the inactive card status as a field-less singleton that decodes to itself, so
 * equality checks can rely on identity.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object CardStatusInactive : CardStatus, TlMessageDecoder<CardStatusInactive> {
    /**
     * There are no fields, so the size is just the 4-byte constructor id.
     */
    override val encodedSize: Int get() = 4
    override fun encodeBody(stream: AbstractSerializedData) {
    }
    override val constructor: Int = 0xd00809b4.toInt()
    override fun unsafeDecodeBody(stream: AbstractSerializedData): CardStatusInactive {
        return CardStatusInactive
    }
    override fun toString(): String = "CardStatusInactive"
}
