/*
 * A field-less AppUpdate singleton: it encodes to its 4-byte constructor ID alone, and decoding
 * returns the shared instance without reading the stream.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object NoAppUpdate : AppUpdate, TlMessageDecoder<NoAppUpdate> {
    override val constructor: Int
        get() = 0xc45a6536.toInt()

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(stream: AbstractSerializedData): NoAppUpdate = NoAppUpdate

    override fun toString(): String = "NoAppUpdate"
}
