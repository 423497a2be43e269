/*
 * Serializes a page block holding an author rich text and an Int publication date. encodeBody and
 * unsafeDecodeBody handle the fields in the same order, so they stay mirror images.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class PageBlockAuthorDate(
    private var author: RichText,
    private var publishedDate: Int,
) : PageBlock {
    public override fun encodeBody(stream: AbstractSerializedData): Unit {
        // The author goes first, and unsafeDecodeBody reads it first too, because named arguments
        // are evaluated in written order.
        author.encodeFull(stream)
        stream.writeInt32(publishedDate)
    }

    // constructor id and publishedDate take 4 bytes each
    public override val encodedSize: Int
        get() = 0 +
                author.encodedSize +
                8

    public override val constructor: Int
        get() = -1162877472

    public companion object: TlMessageDecoder<PageBlockAuthorDate> {
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockAuthorDate =
                PageBlockAuthorDate(
                    author = RichText.unsafeDecodeFull(stream),
                    publishedDate = stream.readInt32(true),
                )

        public override val constructor: Int
            get() = -1162877472
    }
}
