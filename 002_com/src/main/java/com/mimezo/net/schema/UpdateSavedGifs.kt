/*
 * Singleton TL update without fields, where decoding returns the shared instance and consumes no
 * stream bytes, and encoding writes no body.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object UpdateSavedGifs : Update, TlMessageDecoder<UpdateSavedGifs> {
    override val constructor: Int
        get() = -1821035490

    override fun encodeBody(stream: AbstractSerializedData) {
        // no fields
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateSavedGifs {
        return this
    }

    /**
     * Only the constructor id contributes, so the size is four bytes.
     */
    override val encodedSize: Int
        get() = 4
        override fun toString(): String = "UpdateSavedGifs"

}
