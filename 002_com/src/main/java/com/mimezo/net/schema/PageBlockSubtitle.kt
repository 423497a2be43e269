/*
 * Wraps one rich-text value as a subtitle page block with the same body layout as the subheader
 * block, so only the constructor id separates the two.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class PageBlockSubtitle(
  private val text: RichText,
) : PageBlock {
  public override val encodedSize: Int get() = 4 + text.encodedSize

  public override fun encodeBody(stream: AbstractSerializedData): Unit {
    text.encodeFull(stream)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PageBlockSubtitle) return false
    if (text != other.text) return false
    return true
  }

  /**
   * This must stay equal to the companion's constructor value, so a block written with this id
   * pairs with this class's decoder.
   */
  public override val constructor: Int get() = -1879401953

  public override fun hashCode(): Int = text.hashCode()

  public override fun toString(): String = "PageBlockSubtitle(text=$text)"

  public companion object : TlMessageDecoder<PageBlockSubtitle> {
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockSubtitle =
        PageBlockSubtitle(RichText.unsafeDecodeFull(stream))

    public override val constructor: Int get() = -1879401953
  }
}
