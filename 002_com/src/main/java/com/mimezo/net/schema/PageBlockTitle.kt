/*
 * Wraps a single rich-text title block. Decoding and encoding just delegate to RichText, and
 * encodedSize counts four bytes beyond what encodeBody writes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class PageBlockTitle(
    public val text: RichText,
) : PageBlock {
  public companion object : TlMessageDecoder<PageBlockTitle> {
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockTitle {
      // The body is only the text, so no flags word is read.
      val text = RichText.unsafeDecodeFull(stream)
      return PageBlockTitle(text)
    }

    public override val constructor: Int
      get() = 1890305021
  }

  public override val constructor: Int
    get() = 1890305021

  public override fun encodeBody(stream: AbstractSerializedData): Unit {
    text.encodeFull(stream)
  }

  public override val encodedSize: Int
    get() {
      var size = 0 + 4
      size += text.encodedSize
      return size
    }
}
