/*
 * Serializes a slideshow page block: a vector of nested page blocks followed by a caption. Items
 * are written as the vector id, the count, then each block in full. The decoder reads them back in
 * that order, decoding each item through PageBlock.unsafeDecodeFull, and the list type admits any
 * PageBlock.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public class PageBlockSlideshow(
  private val items: ArrayList<PageBlock>,
  private val caption: PageCaption,
) : PageBlock {
  public override fun encodeBody(stream: AbstractSerializedData): Unit {
    // vector: constructor id, element count, then each element in full
    stream.writeInt32(481674261)
    stream.writeInt32(items.size)
    for (item in items) {
      item.encodeFull(stream)
    }
    caption.encodeFull(stream)
  }

  /**
   * Adds the 4-byte constructor id, the 8-byte vector header, every item and the caption. An empty
   * slideshow is 12 bytes plus the caption size.
   */
  public override val encodedSize: Int get() = 4 + (8 + items.sumOf { it.encodedSize }) +
      caption.encodedSize

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PageBlockSlideshow) return false
    if (items != other.items) return false
    if (caption != other.caption) return false
    return true
  }

  public override val constructor: Int get() = 52401552

  public override fun hashCode(): Int = items.hashCode() * 31 + caption.hashCode()

  public override fun toString(): String = "PageBlockSlideshow(items=$items, caption=$caption)"

  public companion object : TlMessageDecoder<PageBlockSlideshow> {
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockSlideshow {
      val vectorConstructor = stream.readInt32(true)
      if (vectorConstructor != 481674261) {
        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
      }
      val count = stream.readInt32(true)
      // Without this check, a negative count would run the loop zero times and let a corrupt
      // header pass as an empty slideshow.
      require(count >= 0) { "Invalid vector size: $count" }
      val items = ArrayList<PageBlock>()
      for (i in 0 until count) {
        items.add(PageBlock.unsafeDecodeFull(stream))
      }
      // The caption follows the last item on the wire, so it is decoded only after the loop has
      // consumed exactly count blocks.
      return PageBlockSlideshow(items, PageCaption.unsafeDecodeFull(stream))
    }

    public override val constructor: Int get() = 52401552
  }
}
