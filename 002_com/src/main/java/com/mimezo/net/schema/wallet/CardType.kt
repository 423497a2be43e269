/*
 * Decodes a card type from an already-read constructor id. The id dispatches to the virtual,
 * physical or digital singleton, and any unmatched id throws UnknownConstructor instead of
 * returning a default.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface CardType: TlType, TlMessage {
    companion object: TlDecoder<CardType>{
        /**
         * The unsigned id becomes a signed Int, so high-bit ids like 0x83d3a347 compare equal to
         * their toInt constants.
         */
        override fun unsafeDecodeFull(currentConstructor: UInt, stream: AbstractSerializedData): CardType = when (currentConstructor.toInt()){
            CardTypeVirtual.constructor -> CardTypeVirtual.unsafeDecodeBody(stream)
            CardTypePhysical.constructor -> CardTypePhysical.unsafeDecodeBody(stream)
            CardTypeDigital.constructor -> CardTypeDigital.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(currentConstructor)
        }
    }
}
