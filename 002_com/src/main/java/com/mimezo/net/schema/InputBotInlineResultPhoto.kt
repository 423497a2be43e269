/*
 * Holds an inline bot result built around a photo and converts it to and from a serialized stream.
 * Unlike the flagged item variant, it has no optional fields and no flags word. encodeBody writes
 * id, type, photo and sendMessage in that order, and the companion's unsafeDecodeBody reads them
 * back in the same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public class InputBotInlineResultPhoto(
  public var id: String,
  public var type: String,
  public var photo: InputPhoto,
  public var sendMessage: InputBotInlineMessage,
) : InputBotInlineResult {
  @Suppress("LocalVariableName", "RedundantSuppression")
  public override val encodedSize: Int
    get() {
      // Starts at 4 because there is no flags word to count, then adds the two nested objects and
      // the two padded strings.
      var TL_size = 4
      TL_size += photo?.encodedSize ?: 0
      TL_size += sendMessage?.encodedSize ?: 0
      TL_size += encodedStringSize(id)
      TL_size += encodedStringSize(type)
      return TL_size
    }

  // Size of an encoded string with its length header and padding; 0 when absent.
  private fun encodedStringSize(value: String?): Int {
    if (value == null) return 0
    var size = TlString.encodedSize(value)
    // The length header is 1 byte below 254 and 4 bytes otherwise, and the total is then padded to
    // a multiple of 4; a value of 10 becomes 11 and then 12.
    size += if (size < 254) 1 else 4
    val remainder = size and 3
    return size + if (remainder == 0) 0 else 4 - remainder
  }

  @Suppress("LocalVariableName", "RedundantSuppression")
  public override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(id)
    stream.writeString(type)
    photo!!.encodeFull(stream)
    sendMessage!!.encodeFull(stream)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is InputBotInlineResultPhoto) return false
    if (id != other.id) return false
    if (type != other.type) return false
    if (photo != other.photo) return false
    if (sendMessage != other.sendMessage) return false
    return true
  }

  public override val constructor: Int
    get() = 0xa8d864a7.toInt()

  /**
   * Hashes the same four fields that equals compares.
   */
  public override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + (photo?.hashCode() ?: 0)
    result = 31 * result + (sendMessage?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "InputBotInlineResultPhoto(id=$id, type=$type, photo=$photo, sendMessage=$sendMessage)"

  public companion object : TlMessageDecoder<InputBotInlineResultPhoto> {
    @Suppress("LocalVariableName", "RedundantSuppression")
    public override fun unsafeDecodeBody(stream: AbstractSerializedData):
        InputBotInlineResultPhoto {
      val id: String = stream.readString(true)
      val type: String = stream.readString(true)
      // Nested objects are decoded through their own unsafeDecodeFull, mirroring encodeFull on the
      // write side.
      val photo: InputPhoto = InputPhoto.unsafeDecodeFull(stream)
      val sendMessage: InputBotInlineMessage =
          InputBotInlineMessage.unsafeDecodeFull(stream)
      return InputBotInlineResultPhoto(
        id = id,
        type = type,
        photo = photo,
        sendMessage = sendMessage,
      )
    }

    public override val constructor: Int = 0xa8d864a7.toInt()
  }
}
