/*
 * Picks which SavedGifs variant to decode from a constructor id already read off the stream. One
 * id leads to SavedGifsItem and its list, the other to the bodiless SavedGifsNotModified, and any
 * other id throws UnknownConstructor.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

interface SavedGifs : TlType, TlMessage {
    companion object : TlDecoder<SavedGifs> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): SavedGifs {
            return when (constructor.toInt()) {
                -2069878259 -> SavedGifsItem.unsafeDecodeBody(stream)
                -402498398 -> SavedGifsNotModified.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor, intArrayOf())
            }

        }
    }
}
