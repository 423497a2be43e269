/*
 * Models a keyboard button with a password flag, a label and an opaque byte payload, and writes
 * and reads it on an AbstractSerializedData stream. The companion decoder reads the flags word,
 * text and data in the same order encodeBody writes them, so both must change together.
 * encodedSize counts the 4-byte constructor id, which encodeBody does not write, plus the padded
 * body. equals, hashCode and toString treat data by content, not by array identity.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Arrays
import java.util.Objects

public data class KeyboardButtonCallback(
  public var requiresPassword: Boolean,
  public override val text: String,
  public var `data`: ByteArray,
) : KeyboardButton {
  public override val constructor: Int
    get() = 901503851

  public companion object : TlMessageDecoder<KeyboardButtonCallback> {
    public override val constructor: Int
      get() = 901503851

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): KeyboardButtonCallback {
      val flags = stream.readInt32(true)
      // Only bit 0 is read, and any other flag bits are dropped; encodeBody writes back just 1 or
      // 0.
      val requiresPassword = (flags and 1) != 0
      // A null read throws NullPointerException instead of building a partial button.
      val text = stream.readString(true)!!
      val data = stream.readByteArray(true)!!
      return KeyboardButtonCallback(requiresPassword, text, data)
    }
  }

  public override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt32(if (requiresPassword) 1 else 0)
    stream.writeString(text)
    stream.writeByteArray(data)
  }

  public override val encodedSize: Int get() {
    var size = 0
    // constructor id
    size += 4
    // flags
    size += 4
    run {
      val length = TlString.encodedSize(text)
      // 1-byte length prefix below 254, otherwise 4
      val prefixedLength = length + (if (length < 254) 1 else 4)
      val paddingMod4 = (prefixedLength % 4)
      val paddingSize = (if (paddingMod4 == 0) 0 else (4 - paddingMod4))
      size += (prefixedLength + paddingSize)
    }
    // Worked example: 5 bytes of data become 6 with the prefix and take 2 padding bytes, for 8 in
    // all; 300 bytes become 304, which needs no padding.
    run {
      val length = data.size
      // 1-byte length prefix below 254, otherwise 4
      val prefixedLength = length + (if (length < 254) 1 else 4)
      val paddingMod4 = (prefixedLength % 4)
      val paddingSize = (if (paddingMod4 == 0) 0 else (4 - paddingMod4))
      size += (prefixedLength + paddingSize)
    }
    return size
  }

  public override fun equals(other: Any?): Boolean =
    other is KeyboardButtonCallback &&
      requiresPassword == other.requiresPassword &&
      text == other.text &&
      Arrays.equals(data, other.data)

  public override fun hashCode(): Int = Objects.hash(requiresPassword, text, Arrays.hashCode(data))

  public override fun toString(): String =
    "KeyboardButtonCallback(requiresPassword=" + requiresPassword + ", text=" + text + ", data=" +
      Arrays.toString(data) + ")"
}
