/*
 * Models a keyboard button that carries only a label and writes and reads it on an
 * AbstractSerializedData stream. The companion decoder expects exactly the one string that
 * encodeBody writes. encodedSize adds the 4-byte constructor id, which is not written here, to the
 * string's prefixed and padded length.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public data class KeyboardButtonRequestGeoLocation(
  public override val text: String,
) : KeyboardButton {
  public override val constructor: Int
    get() = -59151553

  public companion object : TlMessageDecoder<KeyboardButtonRequestGeoLocation> {
    public override val constructor: Int
      get() = -59151553

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): KeyboardButtonRequestGeoLocation {
      // A null string from the stream throws NullPointerException.
      val text = stream.readString(true)!!
      return KeyboardButtonRequestGeoLocation(text)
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
      // At length 254 the prefix grows to 4, giving 258, which pads by 2 to 260.
      val paddingMod4 = (prefixedLength % 4)
      val paddingSize = (if (paddingMod4 == 0) 0 else (4 - paddingMod4))
      size += (prefixedLength + paddingSize)
    }
    return size
  }
}
