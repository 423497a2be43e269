/*
 * Models a URL keyboard button as two strings, text then url, with no flags word. Decoding reads
 * them in the same order that encoding writes them.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

/**
 * `#258aff05` keyboardButtonUrl text:String url:String
 */
public data class KeyboardButtonUrl(
  public override val text: String,
  public val url: String,
) : KeyboardButton {
  public override val constructor: Int
    get() = 0x258aff05

  public override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(text)
    stream.writeString(url)
  }

  /**
   * Sums both padded string sizes and adds 4 more bytes. For example, strings with padded sizes 8
   * and 12 give 24.
   */
  public override val encodedSize: Int
    get() = (encodedStringSize(text) + encodedStringSize(url) + 4)

  public override fun toString(): String = "KeyboardButtonUrl(text=$text, url=$url)"

  public companion object : TlMessageDecoder<KeyboardButtonUrl> {
    public override val constructor: Int = 0x258aff05

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): KeyboardButtonUrl {
      val text = stream.readString(true)
      val url = stream.readString(true)
      return KeyboardButtonUrl(
          text = text!!,
          url = url!!,
          )
    }
  }
}

// Serialized size of a string field: length prefix, bytes and alignment.
private fun encodedStringSize(value: String): Int {
  // Rounds the prefixed size up to a multiple of 4, using the low two bits as the remainder.
  var size = TlString.encodedSize(value)
  size += if (size < 254) 1 else 4
  val rest = size and 3
  return size + (if (rest == 0) 0 else 4 - rest)
}
