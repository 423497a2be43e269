/*
 * A singleton update with no fields: encodeBody writes nothing, and decoding reads no bytes and
 * returns this same instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object UpdateFavedStickers : Update, TlMessageDecoder<UpdateFavedStickers> {

    override val constructor: Int
        get() = 0xe511996d.toInt()

    // constructor only, no body
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateFavedStickers = this

    /**
     * Returns a fixed name because an object has no generated data-class toString.
     */
    override fun toString(): String {
        return "UpdateFavedStickers"
    }
}
