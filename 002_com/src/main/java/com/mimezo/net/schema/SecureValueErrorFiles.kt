/*
 * Models an error on a list of scanned files as a serializable message made of a secure value
 * type, a vector of byte-array hashes and a text. encodedSize must equal the bytes encodeBody
 * writes, and the companion decoder reads the same fields in the same order. A change to one of
 * these three needs the same change in the other two. Equality and hashing compare the hash arrays
 * by content, element by element, not by reference.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

/**
 * Represents an issue with a list of scans.
 *
 * @property fileHash Current hashes of files with errors
 * @property text Error message
 */
public class SecureValueErrorFiles(
  public val type: SecureValueType,
  private val fileHash: ArrayList<ByteArray>,
  public val text: String,
) : SecureValueError {
  override val encodedSize: Int get() {
    // Serialized length of a byte string: length prefix plus padding
    fun bytesSize(length: Int): Int {
      // Worked example: a 10-byte value gives prefixed 11 and tail 3, so 1 padding byte and 12 in
      // all; a 300-byte value gives 304, which is already a multiple of 4.
      val prefixed = if (length < 254) length + 1 else length + 4
      val tail = prefixed and 3
      return prefixed + if (tail == 0) 0 else 4 - tail
    }
    var size = type.encodedSize + 4
    // Vector constructor id and element count
    size += 8
    // Each hash is sized on its own because the padding depends on each length.
    for (value in fileHash) {
      size += bytesSize(value.size)
    }
    size += bytesSize(TlString.encodedSize(text))
    return size
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    type.encodeFull(stream)
    // Vector constructor id, then element count
    stream.writeInt32(481674261)
    stream.writeInt32(fileHash.size)
    for (value in fileHash) {
      stream.writeByteArray(value)
    }
    stream.writeString(text)
  }

  override fun equals(other: Any?): Boolean {
    if (other !is SecureValueErrorFiles) {
      return false
    }
    if (type != other.type || fileHash.size != other.fileHash.size) {
      return false
    }
    // The sizes were checked just above, so indexing the other list cannot go out of range.
    for (i in 0 until fileHash.size) {
      if (!fileHash[i].contentEquals(other.fileHash[i])) {
        return false
      }
    }
    return text == other.text
  }

  /**
   * Arrays are first mapped to content hash codes, so instances that are equal under equals also
   * hash equally.
   */
  override fun hashCode(): Int = Objects.hash(type, fileHash.map { it.contentHashCode() }, text)

  override val constructor: Int
    get() = 1717706985

  override fun toString(): String =
      "SecureValueErrorFiles(type=$type, fileHash=$fileHash, text=$text)"

  public companion object : TlMessageDecoder<SecureValueErrorFiles> {
    override val constructor: Int
      get() = 1717706985

    override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureValueErrorFiles {
      val type = SecureValueType.unsafeDecodeFull(stream)
      // Vector constructor id, then element count
      val vectorId = stream.readInt32(true)
      if (vectorId != 481674261) {
        throw UnknownConstructor(vectorId.toUInt())
      }
      val count = stream.readInt32(true)
      // A negative count fails here with IllegalArgumentException before any element is read.
      require(count >= 0) { "Negative vector size: $count" }
      val fileHash = ArrayList<ByteArray>()
      for (i in 0 until count) {
        fileHash.add(stream.readByteArray(true))
      }
      val text = stream.readString(true)
      return SecureValueErrorFiles(type, fileHash, text)
    }
  }
}
