package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * An embedded block of a page. Its only caller, PageBlock's decoder, reads no field of it, and no
 * file gives it any, so nothing follows the constructor.
 */
object PageBlockEmbed : PageBlock, TlMessageDecoder<PageBlockEmbed> {
    override val constructor: Int = -1468953147

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockEmbed {
        return this
    }

    override fun toString(): String {
        return "PageBlockEmbed"
    }
}
