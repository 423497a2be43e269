/*
 * Wraps one rich-text value as a subheader page block. Encoding and decoding pass the text through
 * its own full encoder and decoder, so the body is exactly the text's bytes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class PageBlockSubheader(
  private val text: RichText,
) : PageBlock {
  /**
   * The 4 extra bytes match the block's 32-bit constructor id, which encodeBody does not write. A
   * 10-byte text gives 14.
   */
  public override val encodedSize: Int get() = 4 + text.encodedSize

  public override fun encodeBody(stream: AbstractSerializedData): Unit {
    text.encodeFull(stream)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PageBlockSubheader) return false
    if (text != other.text) return false
    return true
  }

  public override val constructor: Int get() = -248793375

  public override fun hashCode(): Int = text.hashCode()

  public override fun toString(): String = "PageBlockSubheader(text=$text)"

  public companion object : TlMessageDecoder<PageBlockSubheader> {
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockSubheader =
        PageBlockSubheader(RichText.unsafeDecodeFull(stream))

    public override val constructor: Int get() = -248793375
  }
}
