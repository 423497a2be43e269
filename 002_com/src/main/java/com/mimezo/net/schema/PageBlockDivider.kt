/*
 * A page block with no fields, kept as one shared object that both encodes and decodes itself, so
 * its whole wire form is the 4-byte constructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PageBlockDivider : PageBlock, TlMessageDecoder<PageBlockDivider> {
    override val constructor: Int = -618614392

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockDivider {
        return this
    }

    override fun toString(): String {
        return "PageBlockDivider"
    }
}
