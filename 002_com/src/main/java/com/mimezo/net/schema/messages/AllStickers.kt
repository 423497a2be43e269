/*
 * Picks the concrete AllStickers type from a constructor id that the caller has already read. It
 * then hands the rest of the stream to that type's body decoder. Any id outside the two listed
 * cases throws UnknownConstructor carrying that id.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * ### Combinator
 */
sealed interface AllStickers : TlType, TlMessage {
    companion object : TlDecoder<AllStickers> {
        override fun unsafeDecodeFull(
            constructor: UInt,
            stream: AbstractSerializedData
        ): AllStickers = when (constructor) {
            0xCDBBCEBBu -> AllStickersItem.unsafeDecodeBody(stream)
            0xE86602C3u -> AllStickersNotModified.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor)
        }
    }
}
