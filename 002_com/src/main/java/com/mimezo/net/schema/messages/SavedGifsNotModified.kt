/*
 * Represents the bodiless SavedGifs variant as one shared object that is both the value and its
 * own decoder, so decoding reads nothing and returns that object.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object SavedGifsNotModified : SavedGifs, TlMessageDecoder<SavedGifsNotModified> {
    override fun toString(): String = "SavedGifsNotModified"
    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override val encodedSize: Int
        get() = 4 // Tl.Int32

    override val constructor: Int
        get() = -402498398

    override fun unsafeDecodeBody(stream: AbstractSerializedData): SavedGifsNotModified {
        return this
    }
}
