/*
 * Serializes a page block that holds a rich-text title and a list of related articles. Encoding
 * writes the title, then a vector header of the vector id and element count, then each article in
 * full. The companion decoder reads the same fields in the same order and checks the header before
 * it builds the list.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public class PageBlockRelatedArticles(
  private val title: RichText,
  private val articles: ArrayList<PageRelatedArticle>,
) : PageBlock {
  public override fun encodeBody(stream: AbstractSerializedData): Unit {
    title.encodeFull(stream)
    // vector: constructor id, element count, then each element in full
    stream.writeInt32(481674261)
    stream.writeInt32(articles.size)
    for (article in articles) {
      article.encodeFull(stream)
    }
  }

  /**
   * The 8 covers the vector id and the count, at 4 bytes each. A 12-byte title and two 20-byte
   * articles give 4+12+(8+40)=64.
   */
  public override val encodedSize: Int get() = 4 + title.encodedSize +
      (8 + articles.sumOf { it.encodedSize })

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PageBlockRelatedArticles) return false
    if (title != other.title) return false
    if (articles != other.articles) return false
    return true
  }

  public override val constructor: Int get() = 370236054

  public override fun hashCode(): Int = title.hashCode() * 31 + articles.hashCode()

  public override fun toString(): String = "PageBlockRelatedArticles(title=$title, articles=$articles)"

  public companion object : TlMessageDecoder<PageBlockRelatedArticles> {
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockRelatedArticles
        {
      val title = RichText.unsafeDecodeFull(stream)
      val vectorConstructor = stream.readInt32(true)
      // Any other id means the next bytes are not a vector, so decoding stops with
      // UnknownConstructor instead of misreading the articles.
      if (vectorConstructor != 481674261) {
        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
      }
      val count = stream.readInt32(true)
      // A negative count would make the loop run zero times and pass as an empty list, so require
      // throws IllegalArgumentException instead.
      require(count >= 0) { "Invalid vector size: $count" }
      val articles = ArrayList<PageRelatedArticle>()
      for (i in 0 until count) {
        articles.add(PageRelatedArticle.unsafeDecodeFull(stream))
      }
      return PageBlockRelatedArticles(title, articles)
    }

    public override val constructor: Int get() = 370236054
  }
}
