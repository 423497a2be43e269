/*
 * Singleton for the empty password-check variant with no body. Encoding writes nothing, decoding
 * returns this same object, and its size is a fixed 4.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object InputCheckPasswordEmpty: InputCheckPasswordSRP, TlMessageDecoder<InputCheckPasswordEmpty> {

    override val encodedSize: Int = 4

    override val constructor: Int get() = -1736378792

    override fun encodeBody(stream: AbstractSerializedData) {
        // No fields to encode.
    }

    /**
     * Reads nothing from the stream.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputCheckPasswordEmpty = InputCheckPasswordEmpty

    override fun toString(): String = "InputCheckPasswordEmpty"
}
