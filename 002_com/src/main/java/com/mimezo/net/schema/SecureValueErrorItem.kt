/*
 * Models an error on one item of a secure value as a serializable message with a secure value
 * type, a byte-array hash and a text. encodedSize, encodeBody and the companion decoder handle the
 * fields in one fixed order and must stay in step. Equality is by content, and the instance and
 * companion constructor ids are kept equal.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

/**
 * Represents an issue with an item of a secure value.
 *
 * @property hash Current hash of the item with the error
 * @property text Error message
 */
public class SecureValueErrorItem(
  public val type: SecureValueType,
  private val hash: ByteArray,
  public val text: String,
) : SecureValueError {
  override val encodedSize: Int get() {
    // Serialized length of a byte string: length prefix plus padding
    fun bytesSize(length: Int): Int {
      // Example: a 20-byte hash gives prefixed 21 and tail 1, so 3 padding bytes bring it to 24.
      val prefixed = if (length < 254) length + 1 else length + 4
      val tail = prefixed and 3
      return prefixed + if (tail == 0) 0 else 4 - tail
    }
    var size = type.encodedSize + 4
    size += bytesSize(hash.size)
    size += bytesSize(TlString.encodedSize(text))
    return size
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    type.encodeFull(stream)
    stream.writeByteArray(hash)
    stream.writeString(text)
  }

  override fun equals(other: Any?): Boolean {
    if (other !is SecureValueErrorItem) {
      return false
    }
    // contentEquals compares the hash bytes, so two decodes of the same data are equal.
    return type == other.type && hash.contentEquals(other.hash) && text == other.text
  }

  override fun hashCode(): Int = Objects.hash(type, hash.contentHashCode(), text)

  /**
   * This matches the companion's id, so encoding and decoding name the same constructor.
   */
  override val constructor: Int
    get() = -2036501105

  override fun toString(): String =
      "SecureValueErrorItem(type=$type, hash=${hash.contentToString()}, text=$text)"

  public companion object : TlMessageDecoder<SecureValueErrorItem> {
    override val constructor: Int
      get() = -2036501105

    override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureValueErrorItem {
      val type = SecureValueType.unsafeDecodeFull(stream)
      // The fields are read in the order encodeBody writes them.
      val hash = stream.readByteArray(true)
      val text = stream.readString(true)
      return SecureValueErrorItem(type, hash, text)
    }
  }
}
