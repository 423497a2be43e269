/*
 * Sealed result type for sticker set searches. Its companion maps a constructor id that has
 * already been read to either the full result or the not-modified marker, and throws
 * UnknownConstructor for any other id.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface FoundStickerSets : TlType, TlMessage {
    companion object : TlDecoder<FoundStickerSets> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): FoundStickerSets {
            return when (constructor) {
                0x8af09dd2u -> FoundStickerSetsItem.unsafeDecodeBody(stream)
                0xd54b65du -> FoundStickerSetsNotModified.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor, intArrayOf())
            }
        }
    }
}
