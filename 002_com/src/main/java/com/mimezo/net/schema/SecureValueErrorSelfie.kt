/*
 * Models an error on a selfie with a document as a serializable message with a secure value type,
 * a byte-array hash and a text. encodedSize, encodeBody and the companion decoder all use the
 * order type, hash, text, and the size must match the written bytes exactly. The instance and
 * decoder constructor ids are the same, and equality compares the hash by content.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

/**
 * Represents an issue with the selfie with a document.
 *
 * @property fileHash
 *   Current hash of the file with the selfie
 * @property text
 *   Error message
 */
public class SecureValueErrorSelfie(
  public val type: SecureValueType,
  private val fileHash: ByteArray,
  public val text: String,
) : SecureValueError {
  override val encodedSize: Int get() {
    // Serialized length of a byte string: length prefix plus padding
    fun bytesSize(length: Int): Int {
      // Example: a 3-byte value gives prefixed 4 and tail 0, so no padding is added and the size
      // is 4.
      val prefixed = if (length < 254) length + 1 else length + 4
      val tail = prefixed and 3
      return prefixed + if (tail == 0) 0 else 4 - tail
    }
    var size = type.encodedSize + 4
    size += bytesSize(fileHash.size)
    size += bytesSize(TlString.encodedSize(text))
    return size
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    type.encodeFull(stream)
    // The hash is written right after the full type and before the text, in the order the decoder
    // expects.
    stream.writeByteArray(fileHash)
    stream.writeString(text)
  }

  override fun equals(other: Any?): Boolean {
    if (other !is SecureValueErrorSelfie) {
      return false
    }
    return type == other.type && fileHash.contentEquals(other.fileHash) && text == other.text
  }

  /**
   * The content hash code is used so that equal arrays held in different objects hash alike.
   */
  override fun hashCode(): Int = Objects.hash(type, fileHash.contentHashCode(), text)

  override val constructor: Int get() = -449327402

  override fun toString(): String =
      "SecureValueErrorSelfie(type=$type, fileHash=${fileHash.contentToString()}, text=$text)"

  public companion object : TlMessageDecoder<SecureValueErrorSelfie> {
    override val constructor: Int get() = -449327402

    override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureValueErrorSelfie {
      val type = SecureValueType.unsafeDecodeFull(stream)
      // The read order mirrors encodeBody.
      val fileHash = stream.readByteArray(true)
      val text = stream.readString(true)
      return SecureValueErrorSelfie(type, fileHash, text)
    }
  }
}
