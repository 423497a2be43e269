/*
 * Holds a caption as two rich texts, text then credit. The decoder reads them in that order and
 * encodeBody writes them the same way, so swapping them on either side breaks round trips.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class PageCaption(
  public val text: RichText,
  public val credit: RichText,
) : TlType, TlMessage {
  public companion object : TlMessageDecoder<PageCaption> {
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): PageCaption {
      val text = RichText.unsafeDecodeFull(stream)
      val credit = RichText.unsafeDecodeFull(stream)
      return PageCaption(text, credit)
    }

    public override val constructor: Int
      get() = 1869903447
  }

  public override val constructor: Int
    get() = 1869903447

  public override fun encodeBody(stream: AbstractSerializedData): Unit {
    text.encodeFull(stream)
    credit.encodeFull(stream)
  }

  public override val encodedSize: Int
    get() {
      // Four bytes are counted beyond the two texts, which are all that encodeBody writes.
      var size = 0 + 4
      size += text.encodedSize
      size += credit.encodedSize
      return size
    }
}
