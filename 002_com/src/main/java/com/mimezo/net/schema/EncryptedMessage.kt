/*
 * Represents an encrypted message as a TL object. encodeBody writes randomId, chatId, date and the
 * byte payload in that order, and the companion's unsafeDecodeBody reads them back in the same
 * order, so the two must change together. encodedSize predicts the written length, and equality
 * and hashing compare the payload by content. The instance and the companion report the same
 * constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

class EncryptedMessage(
  private val randomId: Long,
  private val chatId: Int,
  private val date: Int,
  private val bytes: ByteArray,
): TlType, TlMessage {

  override val encodedSize: Int get() {
    val tl = Tl
    val bytes = this.bytes
    var bytesSize = 0
    if (bytes != null) {
      // length prefix: one byte for short arrays, four bytes otherwise
      var length = bytes.size
      // Example: a 10-byte payload gives length 11 and padding 3, so bytesSize is 1 + 11 = 12 and
      // encodedSize is 32. A 300-byte payload gives length 304 with no padding, for a total of
      // 324.
      length += if (length < 254) 1 else 4
      val padding = length and 3
      if (padding != 0) {
        bytesSize = 4 - padding
      }
      bytesSize += length
    }
    return 20 + bytesSize
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(this.randomId)
    stream.writeInt32(this.chatId)
    stream.writeInt32(this.date)
    stream.writeByteArray(this.bytes)
  }

  override fun equals(other: Any?) : Boolean {
    if (other !is EncryptedMessage) return false

    return this.randomId == other.randomId &&
      this.chatId == other.chatId &&
      this.date == other.date &&
      this.bytes contentEquals other.bytes
  }

  override fun hashCode() : Int {
    // Uses contentHashCode so that arrays equal under contentEquals also hash alike.
    return Objects.hash(randomId, chatId, date, bytes.contentHashCode())
  }

  companion object : TlMessageDecoder<EncryptedMessage> {
    const val CONSTRUCTOR : Int = 0x9C2D73F9.toInt()

    override val constructor : Int
      get() = CONSTRUCTOR

    override fun unsafeDecodeBody(stream: AbstractSerializedData) : EncryptedMessage {
      val randomId = stream.readInt64(true)
      val chatId = stream.readInt32(true)
      val date = stream.readInt32(true)
      val bytes = stream.readByteArray(true)
      // Throws NullPointerException if readByteArray returned null.
      return EncryptedMessage(
        randomId = randomId,
        chatId = chatId,
        date = date,
        bytes = bytes!!,
      )
    }
  }

  override val constructor: Int get() {
    return CONSTRUCTOR
  }

  override fun toString(): String {
    return "EncryptedMessage(randomId=$randomId, chatId=$chatId, date=$date, bytes=${bytes.contentToString()})"
  }

}
