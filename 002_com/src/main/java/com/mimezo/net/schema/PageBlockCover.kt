/*
 * Wraps exactly one other page block as a cover. The nested block is written in full and read back
 * through PageBlock.unsafeDecodeFull, so any page block kind, including another cover, can sit
 * inside.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class PageBlockCover(
    private var cover: PageBlock,
) : PageBlock {
    public override fun encodeBody(stream: AbstractSerializedData): Unit {
        cover.encodeFull(stream)
    }

    public override val encodedSize: Int
        get() = 4 +
                cover.encodedSize

    public override val constructor: Int
        get() = 972174080

    public companion object: TlMessageDecoder<PageBlockCover> {
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockCover =
                PageBlockCover(
                    cover = PageBlock.unsafeDecodeFull(stream),
                )

        public override val constructor: Int
            get() = 972174080
    }
}
