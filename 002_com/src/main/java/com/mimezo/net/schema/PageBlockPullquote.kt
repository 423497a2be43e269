/*
 * Holds a pull-quote page block made of two rich-text values and converts it to and from the
 * binary stream. encodeBody writes the text and then the caption, and the companion decoder reads
 * them back in that same order, so the two sides must change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class PageBlockPullquote(
  private val text: RichText,
  private val caption: RichText,
) : PageBlock {
  public override fun encodeBody(stream: AbstractSerializedData): Unit {
    text.encodeFull(stream)
    caption.encodeFull(stream)
  }

  /**
   * The 4 bytes beyond encodeBody's output match one 32-bit constructor id. For example, a 12-byte
   * text and an 8-byte caption give 24.
   */
  public override val encodedSize: Int get() = 4 + text.encodedSize +
      caption.encodedSize

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PageBlockPullquote) return false
    if (text != other.text) return false
    if (caption != other.caption) return false
    return true
  }

  public override val constructor: Int get() = 1329878739

  public override fun hashCode(): Int = text.hashCode() * 31 + caption.hashCode()

  public override fun toString(): String = "PageBlockPullquote(text=$text, caption=$caption)"

  public companion object : TlMessageDecoder<PageBlockPullquote> {
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockPullquote =
        PageBlockPullquote(RichText.unsafeDecodeFull(stream), RichText.unsafeDecodeFull(stream))

    public override val constructor: Int get() = 1329878739
  }
}
