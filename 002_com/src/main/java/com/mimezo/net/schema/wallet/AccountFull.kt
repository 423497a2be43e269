/*
 * Picks the account variant from the constructor id the caller has already read and hands the
 * stream to that variant's body decoder.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface AccountFull : TlType, TlMessage {
    public companion object : TlDecoder<AccountFull> {
        /**
         * Any id other than the two listed throws UnknownConstructor without reading from the
         * stream.
         */
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): AccountFull = when (constructor.toInt()) {
            1450428600 -> AccountFullItem.unsafeDecodeBody(stream)
            -2084417912 -> AccountFullEmpty.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor)
        }
    }
}
