/*
 * Encodes a keyboard-hide markup as a single flags word in which bit 4 carries selective. Its size
 * is fixed at 8 bytes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class ReplyKeyboardHide(
  public val selective: Boolean = false,
) : ReplyMarkup {
  override val constructor: Int
    get() = -1606526075

  override val encodedSize: Int get() {
    var size = 0
    size += 4
    size += 4
    return size
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    var flags = 0
    if (this.selective) {
      // Only bit 4 is ever set. The decoder ignores every other bit, so any extra bits read in are
      // lost on re-encoding.
      flags = 0 or 4
    }
    stream.writeInt32(flags)
  }

  public companion object : TlMessageDecoder<ReplyKeyboardHide> {
    override val constructor: Int = -1606526075

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ReplyKeyboardHide {
      val flags = stream.readInt32(true)
      val selective = flags and 4 != 0
      return ReplyKeyboardHide(selective)
    }
  }
}
