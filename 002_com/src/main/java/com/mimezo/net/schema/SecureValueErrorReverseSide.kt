/*
 * Models an error on the reverse side of a document as a serializable message with a secure value
 * type, one byte-array hash and a text. The size getter must add up exactly what encodeBody
 * writes, and the companion decoder reads the same three fields back in the same order. equals and
 * hashCode compare the hash by its bytes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

/**
 * Represents an issue with the reverse side of a document.
 *
 * @property fileHash Current hash of the file with the reverse side
 * @property text Error message
 */
public class SecureValueErrorReverseSide(
  public val type: SecureValueType,
  private val fileHash: ByteArray,
  public val text: String,
) : SecureValueError {
  override val encodedSize: Int get() {
    // Serialized length of a byte string: length prefix plus padding
    fun bytesSize(length: Int): Int {
      // At the boundary, a 254-byte value takes the four-byte prefix, giving 258 with tail 2, so 2
      // padding bytes bring it to 260.
      val prefixed = if (length < 254) length + 1 else length + 4
      val tail = prefixed and 3
      return prefixed + if (tail == 0) 0 else 4 - tail
    }
    var size = type.encodedSize + 4
    // The hash and the text are each padded separately, so their sizes are summed one by one.
    size += bytesSize(fileHash.size)
    size += bytesSize(TlString.encodedSize(text))
    return size
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    type.encodeFull(stream)
    stream.writeByteArray(fileHash)
    stream.writeString(text)
  }

  override fun equals(other: Any?): Boolean {
    if (other !is SecureValueErrorReverseSide) {
      return false
    }
    return type == other.type && fileHash.contentEquals(other.fileHash) && text == other.text
  }

  /**
   * Hashing the array content keeps hashCode consistent with the contentEquals check in equals.
   */
  override fun hashCode(): Int = Objects.hash(type, fileHash.contentHashCode(), text)

  override val constructor: Int
    get() = -2037765467

  override fun toString(): String =
      "SecureValueErrorReverseSide(type=$type, fileHash=${fileHash.contentToString()}, text=$text)"

  public companion object : TlMessageDecoder<SecureValueErrorReverseSide> {
    override val constructor: Int
      get() = -2037765467

    override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureValueErrorReverseSide {
      val type = SecureValueType.unsafeDecodeFull(stream)
      // The read order matches encodeBody; swapping fields would misread every later byte.
      val fileHash = stream.readByteArray(true)
      val text = stream.readString(true)
      return SecureValueErrorReverseSide(type, fileHash, text)
    }
  }
}
