/*
 * One object serves as both the empty document and its own decoder: it has no body, so its size is
 * just the 4-byte constructor id, and decoding returns the object itself without reading anything.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object InputDocumentEmpty : InputDocument, TlMessageDecoder<InputDocumentEmpty> {
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputDocumentEmpty = this

    override val constructor: Int get() = 0x72f0eaaeu.toInt()
}
