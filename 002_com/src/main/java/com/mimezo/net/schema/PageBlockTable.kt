/*
 * Maps a table page block to and from the stream. The companion decodes a flags word, a rich-text
 * title and a boxed vector of rows, and encodeBody writes the same fields in the same order.
 * encodedSize adds up their byte counts, so all three must keep one field layout.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

data class PageBlockTable(
    public val bordered: Boolean,
    public val striped: Boolean,
    public val title: RichText,
    public val rows: ArrayList<PageTableRow>,
) : PageBlock {
  public companion object : TlMessageDecoder<PageBlockTable> {
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockTable {
      val flags = stream.readInt32(true)
      // Bit 1 of flags is bordered and bit 2 is striped; any other bits are ignored on read.
      val bordered = (flags and 1) != 0
      val striped = (flags and 2) != 0
      val title = RichText.unsafeDecodeFull(stream)
      // Rows are a boxed vector: vector constructor id, element count, then the elements.
      val vectorConstructor = stream.readInt32(true)
      // A wrong vector id stops decoding with UnknownConstructor before any row is read.
      if (vectorConstructor != 481674261) {
        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
      }
      val count = stream.readInt32(true)
      // A negative count fails with IllegalArgumentException, while zero gives an empty row list.
      require(count >= 0) { "Invalid vector length: $count" }
      val rows = ArrayList<PageTableRow>()
      for (i in 0 until count) {
        rows.add(PageTableRow.unsafeDecodeFull(stream))
      }
      return PageBlockTable(bordered, striped, title, rows)
    }

    public override val constructor: Int
      get() = -1085412734
  }

  public override val constructor: Int
    get() = -1085412734

  public override fun encodeBody(stream: AbstractSerializedData): Unit {
    // For example, bordered false and striped true gives flags 2.
    val flags = (if (bordered) 1 else 0) or (if (striped) 2 else 0)
    stream.writeInt32(flags)
    title.encodeFull(stream)
    stream.writeInt32(481674261)
    stream.writeInt32(rows.size)
    for (row in rows) {
      row.encodeFull(stream)
    }
  }

  public override val encodedSize: Int
    get() {
      var size = 0 + 8
      size += title.encodedSize
      // The vector id and the element count, four bytes each.
      size += 8
      for (row in rows) {
        size += row.encodedSize
      }
      return size
    }
}
