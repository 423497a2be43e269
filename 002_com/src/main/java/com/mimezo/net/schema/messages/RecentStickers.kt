/*
 * Decodes a recent-stickers reply by its constructor id into one of two shapes: a full item with
 * packs, stickers and dates, or a marker with no body. Any other id raises UnknownConstructor.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface RecentStickers : TlType, TlMessage {
    companion object : TlDecoder<RecentStickers> {
        override fun unsafeDecodeFull(
            constructor: UInt,
            stream: AbstractSerializedData
        ): RecentStickers = when (constructor) {
            0x88d37c56u -> RecentStickersItem.unsafeDecodeBody(stream)
            0x0b17f890u -> RecentStickersNotModified.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor, intArrayOf())
        }
    }
}
