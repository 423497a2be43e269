/*
 * Represents empty media as one shared object that also acts as its own decoder; its body is
 * empty, so encodeBody writes nothing and decoding reads nothing.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputMediaEmpty : InputMedia, TlMessageDecoder<InputMediaEmpty> {
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun toString(): String =
        "InputMediaEmpty"

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMediaEmpty =
        InputMediaEmpty

    override val constructor: Int
        get() = -1771768449
}
