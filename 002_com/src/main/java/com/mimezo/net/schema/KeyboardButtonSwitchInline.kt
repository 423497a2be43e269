/*
 * Models an inline-switch keyboard button as a flags word whose bit 0 carries samePeer, followed
 * by the text and query strings. Decoding reads these fields in the same order that encoding
 * writes them.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

/**
 * `#0568a748` keyboardButtonSwitchInline flags:#
 */
public data class KeyboardButtonSwitchInline(
  public val samePeer: Boolean,
  public override val text: String,
  public val query: String,
) : KeyboardButton {
  public override val constructor: Int
    get() = 0x0568a748

  public override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt32(if (samePeer == true) 0x00000001 else 0x00000000)
    stream.writeString(text)
    stream.writeString(query)
  }

  public override val encodedSize: Int
    get() = (4 + encodedStringSize(text) + encodedStringSize(query) + 4)

  public override fun toString(): String =
      "KeyboardButtonSwitchInline(samePeer=$samePeer, text=$text, query=$query)"

  public companion object : TlMessageDecoder<KeyboardButtonSwitchInline> {
    public override val constructor: Int = 0x0568a748

    public override fun unsafeDecodeBody(stream: AbstractSerializedData):
        KeyboardButtonSwitchInline {
      val flags = stream.readInt32(true)
      // Only bit 0 is read, so any other flag bits are ignored.
      val samePeer = (flags and 0x00000001) != 0
      val text = stream.readString(true)
      val query = stream.readString(true)
      // A null string from the stream fails here with a NullPointerException through the !!
      // operator.
      return KeyboardButtonSwitchInline(
          samePeer = samePeer,
          text = text!!,
          query = query!!,
          )
    }
  }
}

// Serialized size of a string field: length prefix, bytes and alignment.
private fun encodedStringSize(value: String): Int {
  // A value of 5 gets 1 prefix byte, making 6, then 2 padding bytes to reach 8. A value of 300
  // gets 4, making 304, which is already a multiple of 4.
  var size = TlString.encodedSize(value)
  size += if (size < 254) 1 else 4
  val rest = size and 3
  return size + (if (rest == 0) 0 else 4 - rest)
}
