/*
 * Models an authorizing URL keyboard button whose optional fwdText is signalled by bit 0 of a
 * leading flags word. Encoding sets that bit only when fwdText is non-null and then writes fwdText
 * between text and url. Decoding reads fwdText only when the bit is set, so both sides must keep
 * this field order. The fields are mutable, so encodedSize and encodeBody reflect the values at
 * the moment each is called.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

/**
 * `#10b78d29` keyboardButtonUrlAuth text:String fwd_text:flags.0?String url:String button_id:int
 */
public data class KeyboardButtonUrlAuth(
  public override var text: String = "",
  public var fwdText: String? = null,
  public var url: String = "",
  public var buttonId: Int = 0,
) : KeyboardButton {
  public override val constructor: Int
    get() = 0x10b78d29

  public override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt32(0x00000000 or (if (fwdText != null) 0x00000001 else 0))
    stream.writeString(text)
    fwdText?.let { stream.writeString(it) }
    stream.writeString(url)
    stream.writeInt32(buttonId)
  }

  /**
   * Adds 4 for the flags, 4 for buttonId and 4 more, while an absent fwdText adds nothing.
   */
  public override val encodedSize: Int
    get() = (4 + encodedStringSize(text) + (if (fwdText != null) encodedStringSize(fwdText!!)
        else 0) + encodedStringSize(url) + 4 + 4)

  public override fun toString(): String =
      "KeyboardButtonUrlAuth(text=$text, fwdText=$fwdText, url=$url, buttonId=$buttonId)"

  public companion object : TlMessageDecoder<KeyboardButtonUrlAuth> {
    public override val constructor: Int = 0x10b78d29

    public override fun unsafeDecodeBody(stream: AbstractSerializedData):
        KeyboardButtonUrlAuth {
      val flags = stream.readInt32(true)
      val text = stream.readString(true)
      // Without bit 0, nothing is consumed for fwdText and url is read next.
      val fwdText = if ((flags and 0x00000001) != 0) stream.readString(true) else null
      val url = stream.readString(true)
      val buttonId = stream.readInt32(true)
      return KeyboardButtonUrlAuth(
          text = text!!,
          fwdText = fwdText,
          url = url!!,
          buttonId = buttonId,
          )
    }
  }
}

// Serialized size of a string field: length prefix, bytes and alignment.
private fun encodedStringSize(value: String): Int {
  var size = TlString.encodedSize(value)
  size += if (size < 254) 1 else 4
  val rest = size and 3
  return size + (if (rest == 0) 0 else 4 - rest)
}
