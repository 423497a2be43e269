/*
 * Fieldless TL update kept as a single object, so decoding returns this instance and encoding adds
 * no body bytes after the constructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object UpdateResetState : Update, TlMessageDecoder<UpdateResetState> {
    override val constructor: Int
        get() = 1750022789

    override fun encodeBody(stream: AbstractSerializedData) {
        // no fields
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateResetState {
        return this
    }

    /**
     * The size is just the four-byte constructor id.
     */
    override val encodedSize: Int
        get() = 4
        override fun toString(): String = "UpdateResetState"

}
