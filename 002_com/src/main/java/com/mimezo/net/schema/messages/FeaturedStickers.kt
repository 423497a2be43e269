/*
 * Chooses between the two FeaturedStickers variants by the constructor id passed in and hands the
 * stream to that variant's body decoder; any other id throws UnknownConstructor with an empty list
 * of expected ids.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface FeaturedStickers : TlType, TlMessage {
    companion object : TlDecoder<FeaturedStickers> {
        override fun unsafeDecodeFull(
            constructor: UInt,
            stream: AbstractSerializedData
        ): FeaturedStickers = when (constructor) {
            3336309862u -> FeaturedStickersNotModified.unsafeDecodeBody(stream)
            2227184400u -> FeaturedStickersItem.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor, intArrayOf())
        }
    }
}
