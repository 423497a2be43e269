/*
 * Decodes a card status from a constructor id already read off the stream. The id selects one of
 * three singleton statuses, and any other id throws UnknownConstructor.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface CardStatus: TlType, TlMessage {
    companion object: TlDecoder<CardStatus>{
        /**
         * toInt keeps the bit pattern, so an id above 0x7FFFFFFF, such as 0x899665c3, matches the
         * constant stored with the same conversion.
         */
        override fun unsafeDecodeFull(currentConstructor: UInt, stream: AbstractSerializedData): CardStatus = when (currentConstructor.toInt()){
            CardStatusNotActivated.constructor -> CardStatusNotActivated.unsafeDecodeBody(stream)
            CardStatusActive.constructor -> CardStatusActive.unsafeDecodeBody(stream)
            CardStatusInactive.constructor -> CardStatusInactive.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(currentConstructor)
        }
    }
}
