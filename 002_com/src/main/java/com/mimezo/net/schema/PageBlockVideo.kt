/*
 * Converts a video page block to and from the stream as a flags word, a 64-bit video id and a
 * caption. Decoding and encoding handle them in that same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class PageBlockVideo(
  public val autoplay: Boolean,
  public val loop: Boolean,
  public val videoId: Long,
  public val caption: PageCaption,
) : PageBlock {
  public companion object : TlMessageDecoder<PageBlockVideo> {
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockVideo {
      val flags = stream.readInt32(true)
      // Bit 1 is autoplay and bit 2 is loop, so setting both gives flags 3.
      val autoplay = (flags and 1) != 0
      val loop = (flags and 2) != 0
      val videoId = stream.readInt64(true)
      val caption = PageCaption.unsafeDecodeFull(stream)
      return PageBlockVideo(autoplay, loop, videoId, caption)
    }

    public override val constructor: Int
      get() = 2089805750
  }

  public override val constructor: Int
    get() = 2089805750

  public override fun encodeBody(stream: AbstractSerializedData): Unit {
    val flags = (if (autoplay) 1 else 0) or (if (loop) 2 else 0)
    stream.writeInt32(flags)
    stream.writeInt64(videoId)
    caption.encodeFull(stream)
  }

  public override val encodedSize: Int
    get() {
      // Eight covers the four-byte flags word plus four bytes outside the body; the next eight is
      // the video id.
      var size = 0 + 8
      size += 8
      size += caption.encodedSize
      return size
    }
}
