/*
 * Holds inline keyboard rows as one vector. encodeBody writes a vector header and then each row in
 * full, and encodedSize adds up the same pieces. The companion decoder checks the header before
 * reading the rows back.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public data class ReplyInlineMarkup(
  public val rows: ArrayList<KeyboardButtonRow>,
) : ReplyMarkup {
  public constructor() : this(ArrayList())

  override val constructor: Int
    get() = 1218642516

  override fun encodeBody(stream: AbstractSerializedData) {
    // Vector: constructor id, element count, then each element
    stream.writeInt32(481674261)
    stream.writeInt32(this.rows.size)
    for (row in this.rows) {
      row.encodeFull(stream)
    }
  }

  override val encodedSize: Int get() {
    var size = 4
    // Starts at 8 for the vector id and the count. Each row's own encodedSize is added because
    // rows are written with encodeFull.
    var rowsSize = 8
    for (row in this.rows) {
      rowsSize += row.encodedSize
    }
    size += rowsSize
    return size
  }

  public companion object : TlMessageDecoder<ReplyInlineMarkup> {
    override val constructor: Int = 1218642516

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ReplyInlineMarkup {
      val vectorConstructor = stream.readInt32(true)
      // Any other id means a vector is not at this position, so decoding stops with
      // UnknownConstructor.
      if (vectorConstructor != 481674261) {
        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
      }
      val count = stream.readInt32(true)
      val rows = ArrayList<KeyboardButtonRow>()
      // A count of zero or less yields an empty list.
      for (i in 0 until count) {
        rows.add(KeyboardButtonRow.unsafeDecodeFull(stream))
      }
      return ReplyInlineMarkup(rows)
    }
  }
}
