/*
 * Encodes a force-reply markup as a flags word followed by an optional placeholder string.
 * encodeBody sets flag bits from the fields, and the decoder reads the same bits to rebuild them.
 * The string is read only when bit 8 is set.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public data class ReplyKeyboardForceReply(
  public val singleUse: Boolean,
  public val selective: Boolean,
  public val placeholder: String?,
) : ReplyMarkup {
  override val constructor: Int
    get() = -2035021048

  override val encodedSize: Int get() {
    var size = 0
    // Four bytes beyond the body, plus four for the flags word. A null placeholder adds nothing.
    size += 4
    size += 4
    val placeholder = this.placeholder
    if (placeholder != null) {
      // String bytes plus length prefix and trailing padding
      var stringSize = TlString.encodedSize(placeholder)
      stringSize += if (stringSize < 254) 1 else 4
      val remainder = stringSize and 3
      size += stringSize + (if (remainder != 0) 4 - remainder else 0)
    }
    return size
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    var flags = 0
    if (this.singleUse) {
      flags = flags or 2
    }
    if (this.selective) {
      flags = flags or 4
    }
    if (this.placeholder != null) {
      flags = flags or 8
    }
    // Example: singleUse true, selective false and a placeholder set give flags 2 or 8 = 10.
    stream.writeInt32(flags)
    if (this.placeholder != null) {
      stream.writeString(this.placeholder!!)
    }
  }

  public companion object : TlMessageDecoder<ReplyKeyboardForceReply> {
    override val constructor: Int = -2035021048

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ReplyKeyboardForceReply {
      val flags = stream.readInt32(true)
      val singleUse = flags and 2 != 0
      val selective = flags and 4 != 0
      // The string is in the stream only when bit 8 is set, so reading it in any other case would
      // consume the wrong bytes.
      val placeholder = if (flags and 8 != 0) stream.readString(true) else null
      return ReplyKeyboardForceReply(singleUse, selective, placeholder)
    }
  }
}
