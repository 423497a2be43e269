/*
 * Declares the sealed family of inline-query peer kinds. Its companion picks the body decoder for
 * a constructor id that the caller has already read.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * The kind of chat an inline query was sent from.
 */
sealed interface InlineQueryPeerType : TlType, TlMessage {
    companion object : TlDecoder<InlineQueryPeerType> {
        /**
         * The UInt id is converted to a signed Int to match the literals, so 1664413338 returns
         * the InlineQueryPeerTypeBroadcast singleton. Any id not listed throws UnknownConstructor
         * without reading the stream.
         */
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): InlineQueryPeerType =
            when (constructor.toInt()) {
                813821341 -> InlineQueryPeerTypeSameBotPM.unsafeDecodeBody(stream)
                -2093215828 -> InlineQueryPeerTypePM.unsafeDecodeBody(stream)
                -681130742 -> InlineQueryPeerTypeChat.unsafeDecodeBody(stream)
                1589952067 -> InlineQueryPeerTypeMegagroup.unsafeDecodeBody(stream)
                1664413338 -> InlineQueryPeerTypeBroadcast.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
    }
}
