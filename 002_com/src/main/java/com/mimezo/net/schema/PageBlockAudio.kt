/*
 * Represents an audio block as an audio id plus a caption. The block is written as the 8-byte id
 * followed by the caption's full encoding, and the companion reads both back in that same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class PageBlockAudio(
  private val audioId: Long,
  private val caption: PageCaption,
) : PageBlock {
  public override val constructor: Int
    get() = -2143067670

  public override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(audioId)
    // encodedSize adds caption.encodedSize, so the total is only right if that value covers
    // everything encodeFull writes here.
    caption.encodeFull(stream)
  }

  // Constructor and audioId take 12 bytes
  public override val encodedSize: Int
    get() = caption.encodedSize + 12

  public override fun equals(other: Any?): Boolean = this === other || other is PageBlockAudio &&
      audioId == other.audioId && caption == other.caption

  /**
   * The two fields are combined in the order equals checks them, so equal blocks get the same
   * hash.
   */
  public override fun hashCode(): Int = audioId.hashCode() * 31 + caption.hashCode()

  public override fun toString(): String = "PageBlockAudio(audioId=$audioId, caption=$caption)"

  public companion object : TlMessageDecoder<PageBlockAudio> {
    public override val constructor: Int
      get() = -2143067670

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockAudio {
      val audioId = stream.readInt64(true)
      val caption = PageCaption.unsafeDecodeFull(stream) as PageCaption
      return PageBlockAudio(
        audioId = audioId,
        caption = caption,
      )
    }
  }
}
