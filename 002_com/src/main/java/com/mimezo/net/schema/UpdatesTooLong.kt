/*
 * A single, fieldless Updates value that is also its own decoder: it encodes as just its 4-byte
 * constructor id, and decoding reads nothing and returns this same instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object UpdatesTooLong : Updates, TlMessageDecoder<UpdatesTooLong> {
    override val constructor: Int
        get() = -484987010

    /**
     * The 4 bytes are the constructor id alone, because encodeBody writes nothing.
     */
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {

    }

    override fun toString(): String {
        return "UpdatesTooLong"
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdatesTooLong {

        return UpdatesTooLong
    }
}
