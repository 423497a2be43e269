/*
 * Picks which of the two FavedStickers variants decodes the rest of the stream, keyed by the
 * constructor id passed in, and returns it through one sealed type; any other id throws
 * UnknownConstructor with an empty list of expected ids.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface FavedStickers : TlType, TlMessage {
    companion object : TlDecoder<FavedStickers> {
        override fun unsafeDecodeFull(
            constructor: UInt,
            stream: AbstractSerializedData
        ): FavedStickers = when (constructor) {
            2660214483u -> FavedStickersNotModified.unsafeDecodeBody(stream)
            750063767u -> FavedStickersItem.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor, intArrayOf())
        }
    }
}
