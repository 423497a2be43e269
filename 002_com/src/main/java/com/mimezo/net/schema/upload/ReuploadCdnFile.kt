/*
 * Models a request that carries two opaque tokens and is answered by a vector of FileHash entries.
 * Encoding writes both tokens as length-prefixed byte arrays, encodedSize predicts that written
 * length, and the companion reads the tokens back in the same order. Equality, hashing and the
 * text form compare array contents rather than array identity.
 */
package com.mimezo.net.schema.upload

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.FileHash
import com.mimezo.net.vector.TlVector
import com.mimezo.tgnet.AbstractSerializedData

import java.util.Objects

class ReuploadCdnFile(
    var fileToken: ByteArray,
    var requestToken: ByteArray
) : TlFunctionSingleton {
  /**
   * The no-argument form starts with two empty arrays, and each of them still takes 4 bytes when
   * encoded.
   */
  constructor() : this(byteArrayOf(), byteArrayOf())

  override val constructor = -1691921240

  override fun decodeResponse(stream: AbstractSerializedData): TlVector<FileHash> {
    // The vector header is checked by hand before the count is read, and any other id stops
    // decoding with an exception.
    val c = stream.readInt32(true)
    // constructor id of a vector
    if (c != 481674261) throw UnknownConstructor(c.toUInt())
    val count = stream.readInt32(true)
    val vector = TlVector<FileHash>(count)
    for (i in 0 until count) vector.add(FileHash.unsafeDecodeFull(stream))
    return vector
  }

  override val encodedSize: Int get() {
    // length prefix of 1 byte below 254 bytes, else 4 bytes, plus alignment
    fun sizeOf(bytes: ByteArray): Int {
      val length = bytes.size + if (bytes.size < 254) 1 else 4
      val rest = length and 3
      // Example: a 10-byte token gives 11 and is padded to 12, while a 300-byte token gives 304
      // and needs no padding.
      return length + if (rest == 0) 0 else 4 - rest
    }
    return 4 + sizeOf(fileToken) + sizeOf(requestToken)
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeByteArray(fileToken)
    stream.writeByteArray(requestToken)
  }

  override fun equals(other: Any?) = other is ReuploadCdnFile &&
      fileToken.contentEquals(other.fileToken) && requestToken.contentEquals(other.requestToken)

  override fun hashCode() = Objects.hash(fileToken.contentHashCode(), requestToken.contentHashCode())

  override fun toString() =
      "ReuploadCdnFile(fileToken=${fileToken.contentToString()}, requestToken=${requestToken.contentToString()})"

  companion object : TlMessageDecoder<ReuploadCdnFile> {
    override val constructor = -1691921240

    override fun unsafeDecodeBody(stream: AbstractSerializedData) =
        ReuploadCdnFile(stream.readByteArray(true), stream.readByteArray(true))
  }
}
