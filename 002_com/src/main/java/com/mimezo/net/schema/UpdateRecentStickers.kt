/*
 * Singleton TL update with no fields: encoding writes nothing after the constructor, and decoding
 * returns the same object without reading the stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object UpdateRecentStickers : Update, TlMessageDecoder<UpdateRecentStickers> {
    override val constructor: Int
        get() = -1706939360

    override fun encodeBody(stream: AbstractSerializedData) {
        // no fields
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateRecentStickers {
        return this
    }

    /**
     * Four bytes, holding only the constructor id.
     */
    override val encodedSize: Int
        get() = 4
        override fun toString(): String = "UpdateRecentStickers"

}
