/*
 * Identifies a sticker set by its short name. The body is just that string, and the companion
 * decodes it back once the constructor has already been read. Equality and hashing depend only on
 * the name.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class InputStickerSetShortName(val shortName: String) : InputStickerSet {
  override val constructor: Int
    get() = -2044933984

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(shortName)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is InputStickerSetShortName) return false

    if (shortName != other.shortName) return false

    return true
  }

  override fun hashCode(): Int {
    return shortName.hashCode()
  }

  override fun toString(): String = "InputStickerSetShortName(shortName=$shortName)"

  override val encodedSize: Int
    get() {
      // Starts at 4 for the constructor word, since encodeBody writes only the string.
      var result = 4
      // string: length prefix (1 or 4 bytes) plus padding to a multiple of 4
      var shortNameSize = TlString.encodedSize(shortName)
      // Example: a 10-byte name becomes 11 with the prefix; 11 and 3 is 3, so 1 padding byte
      // brings it to 12, for a total of 16.
      shortNameSize += if (shortNameSize < 254) 1 else 4
      val padding = shortNameSize and 3
      if (padding != 0) shortNameSize += 4 - padding
      result += shortNameSize
      return result
    }

  companion object : TlMessageDecoder<InputStickerSetShortName> {
    override val constructor: Int
      get() = -2044933984

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputStickerSetShortName {
      val shortName = stream.readString(true)
      return InputStickerSetShortName(shortName = shortName!!)
    }
  }
}
