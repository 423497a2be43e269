/*
 * Singleton attribute with no fields: encoding writes no body bytes, and decoding reads none and
 * hands back the same instance, so its reported size is only the 4-byte overhead.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object DocumentAttributeHasStickers : DocumentAttribute, TlMessageDecoder<DocumentAttributeHasStickers> {
    override val constructor get() = -1744710921

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData) = DocumentAttributeHasStickers

    override fun toString(): String = "DocumentAttributeHasStickers"

    override val encodedSize: Int get() = 4
}
