/*
 * Holds one sticker entry for a sticker set request: a document, its emoji and optional mask
 * coordinates. encodeBody writes a flags word, then the document, then the emoji string, and the
 * mask coordinates only when bit 0 is set. The companion decoder reads the fields in the same
 * order and uses bit 0 to decide whether mask coordinates follow. encodedSize follows the same
 * layout, so the three must change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

class InputStickerSetItem(var document: InputDocument,
                          var emoji: String,
                          var maskCoords: com.mimezo.net.schema.MaskCoords?) : TlType, TlMessage {
  /**
   * The no-argument form fills in InputDocumentNull, an empty emoji and no mask coordinates.
   */
  constructor() : this(InputDocumentNull, "", null)

  override val constructor: Int
    get() = -6249322

  override fun encodeBody(stream: AbstractSerializedData) {
    // bit 0 of the flags marks that maskCoords follows
    val flags = if (maskCoords != null) 1 else 0
    stream.writeInt32(flags)
    document.encodeFull(stream)
    stream.writeString(emoji)
    if (flags != 0) maskCoords!!.encodeFull(stream)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is InputStickerSetItem) return false

    if (document != other.document) return false
    if (emoji != other.emoji) return false
    if (maskCoords != other.maskCoords) return false

    return true
  }

  override fun hashCode(): Int {
    var result = document.hashCode()
    result = 31 * result + emoji.hashCode()
    result = 31 * result + (maskCoords?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "InputStickerSetItem(document=$document, emoji=$emoji, maskCoords=$maskCoords)"

  override val encodedSize: Int
    get() {
      var result = 0
      result += maskCoords?.encodedSize ?: 0
      // Four bytes for the flags word, plus four for the constructor word, which encodeBody itself
      // does not write.
      result += 8
      result += document.encodedSize
      // string: length prefix (1 or 4 bytes) plus padding to a multiple of 4
      var emojiSize = TlString.encodedSize(emoji)
      // Example: a 4-byte emoji gets a 1-byte prefix (5), 5 and 3 is 1, so 3 padding bytes give 8;
      // a 300-byte emoji gets 304, which is already aligned.
      emojiSize += if (emojiSize < 254) 1 else 4
      val padding = emojiSize and 3
      if (padding != 0) emojiSize += 4 - padding
      result += emojiSize
      return result
    }

  companion object : TlMessageDecoder<InputStickerSetItem> {
    override val constructor: Int
      get() = -6249322

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputStickerSetItem {
      val options = stream.readInt32(true)
      // Only bit 0 is read; any other bits in the flags word are ignored.
      val maskCoordsOption = (options and 1) != 0
      val document = InputDocument.unsafeDecodeFull(stream)
      val emoji = stream.readString(true)
      val maskCoords = if (maskCoordsOption) MaskCoords.unsafeDecodeFull(stream) else null
      return InputStickerSetItem(document = document, emoji = emoji!!, maskCoords = maskCoords)
    }
  }
}
