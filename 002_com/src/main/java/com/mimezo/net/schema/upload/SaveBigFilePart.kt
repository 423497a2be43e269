/*
 * Models a request that sends one numbered part of a file along with the total part count,
 * answered by a Bool. encodeBody writes fileId, the part index, the total and the bytes in that
 * order. encodedSize predicts the written length, and the companion decodes the fields in the same
 * order. equals and hashCode compare the bytes by content.
 */
package com.mimezo.net.schema.upload

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

import java.util.Objects

class SaveBigFilePart(
    var fileId: Long,
    var filePart: Int,
    var fileTotalParts: Int,
    var bytes: ByteArray
) : TlFunctionSingleton {

  override val constructor = -562337987

  override val encodedSize: Int get() {
    // length prefix of 1 byte below 254 bytes, else 4 bytes, plus alignment
    val length = bytes.size + if (bytes.size < 254) 1 else 4
    val rest = length and 3
    // The fixed fields take 4 bytes for the constructor id, 8 for fileId and 4 for each of the two
    // ints. A 1000-byte part gives 1004 with no padding, so 1024 in all.
    return 4 + 8 + 4 + 4 + length + if (rest == 0) 0 else 4 - rest
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(fileId)
    stream.writeInt32(filePart)
    stream.writeInt32(fileTotalParts)
    stream.writeByteArray(bytes)
  }

  override fun equals(other: Any?) = other is SaveBigFilePart &&
      fileId == other.fileId && filePart == other.filePart && fileTotalParts == other.fileTotalParts &&
      bytes.contentEquals(other.bytes)

  override fun hashCode() = Objects.hash(fileId, filePart, fileTotalParts, bytes.contentHashCode())

  override fun decodeResponse(stream: AbstractSerializedData) = Bool.unsafeDecodeFull(stream)

  override fun toString() =
      "SaveBigFilePart(fileId=$fileId, filePart=$filePart, fileTotalParts=$fileTotalParts, bytes=${bytes.contentToString()})"

  companion object : TlMessageDecoder<SaveBigFilePart> {
    override val constructor = -562337987

    override fun unsafeDecodeBody(stream: AbstractSerializedData) = SaveBigFilePart(
        stream.readInt64(true),
        stream.readInt32(true),
        stream.readInt32(true),
        stream.readByteArray(true)
    )
  }
}
