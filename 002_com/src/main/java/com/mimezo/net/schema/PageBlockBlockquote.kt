/*
 * Encodes and decodes a quote block made of a body rich text followed by a caption rich text; the
 * size getter counts both plus a fixed 4 bytes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class PageBlockBlockquote(
    private var text: RichText,
    private var caption: RichText,
) : PageBlock {
    public override fun encodeBody(stream: AbstractSerializedData): Unit {
        text.encodeFull(stream)
        caption.encodeFull(stream)
    }

    /**
     * Example: a 10-byte text and a 6-byte caption give 4 + 10 + 6 = 20.
     */
    public override val encodedSize: Int
        get() = 4 +
                text.encodedSize +
                caption.encodedSize

    public override val constructor: Int
        get() = 641563686

    public companion object: TlMessageDecoder<PageBlockBlockquote> {
        /**
         * The text is decoded before the caption, matching the order encodeBody writes them.
         */
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockBlockquote =
                PageBlockBlockquote(
                    text = RichText.unsafeDecodeFull(stream),
                    caption = RichText.unsafeDecodeFull(stream),
                )

        public override val constructor: Int
            get() = 641563686
    }
}
