/*
 * Wraps one nested RichText as its only body. The companion decodes the body as a full RichText,
 * mirroring encodeBody's full write of the nested value.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.custom.RichTextCustom
import com.mimezo.tgnet.AbstractSerializedData

data class TextStrike(
    val text: RichText,
) : RichText {
    override fun encodeBody(stream: AbstractSerializedData) {
        text.encodeFull(stream)
    }

    override val custom: RichTextCustom = RichTextCustom.create(this)
    override val constructor: Int get() = -0x6407446B

    /**
     * The nested encodedSize already includes its own constructor, so this adds just the wrapper's
     * 4 bytes. A struck TextImage totals 24.
     */
    override val encodedSize: Int
        get() {
            var size = 0
            size += text.encodedSize
            size += 4
            return size
        }

    companion object: TlMessageDecoder<TextStrike> {
        override val constructor: Int get() = -0x6407446B

        override fun unsafeDecodeBody(stream: AbstractSerializedData): TextStrike {
            return TextStrike(
                text = RichText.unsafeDecodeFull(stream) as RichText,
            )
        }
    }
}
