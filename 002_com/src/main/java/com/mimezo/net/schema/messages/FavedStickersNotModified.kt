/*
 * Singleton variant with no body that serves as its own decoder. Decoding reads nothing and
 * returns the same object, and its four encoded bytes are just the constructor id.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object FavedStickersNotModified : FavedStickers, TlMessageDecoder<FavedStickersNotModified> {
    override val constructor = 2660214483u.toInt()
    override val encodedSize = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(stream: AbstractSerializedData) = FavedStickersNotModified

    override fun toString() = "FavedStickersNotModified"
}
