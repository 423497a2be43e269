/*
 * Models a keyboard button that carries only a label and writes and reads it on an
 * AbstractSerializedData stream. encodeBody writes the single text string and the companion
 * decoder reads the same one back. encodedSize adds the 4-byte constructor id, not written by
 * encodeBody, to the padded string length.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public data class KeyboardButtonRequestPhone(
  public override val text: String,
) : KeyboardButton {
  public override val constructor: Int
    get() = -1318425559

  public companion object : TlMessageDecoder<KeyboardButtonRequestPhone> {
    public override val constructor: Int
      get() = -1318425559

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): KeyboardButtonRequestPhone {
      // A null string from the stream throws NullPointerException.
      val text = stream.readString(true)!!
      return KeyboardButtonRequestPhone(text)
    }
  }

  public override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(text)
  }

  public override val encodedSize: Int get() {
    var size = 0
    // constructor id
    size += 4
    run {
      val length = TlString.encodedSize(text)
      // 1-byte length prefix below 254, otherwise 4
      val prefixedLength = length + (if (length < 254) 1 else 4)
      // Worked example: length 253 gives 254 with its 1-byte prefix, 254 % 4 = 2, so 2 padding
      // bytes give 256.
      val paddingMod4 = (prefixedLength % 4)
      val paddingSize = (if (paddingMod4 == 0) 0 else (4 - paddingMod4))
      size += (prefixedLength + paddingSize)
    }
    return size
  }
}
