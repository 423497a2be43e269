/*
 * Stands for a sticker list reply that carries no payload. The empty body leaves only the 4-byte
 * constructor, and decoding returns this one shared object.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object StickersNotModified :
    Stickers,
    TlMessageDecoder<StickersNotModified> {
    override val constructor: Int = -244016606

    override val encodedSize: Int get() = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): StickersNotModified = StickersNotModified

    override fun toString(): String = "StickersNotModified"

    override fun encodeBody(stream: AbstractSerializedData) {
    }
}
