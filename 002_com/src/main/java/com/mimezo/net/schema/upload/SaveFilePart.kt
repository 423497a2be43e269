/*
 * Models a request that sends one numbered part of a file, answered by a Bool, without the total
 * part count that SaveBigFilePart carries. The fields are written as fileId, filePart and bytes,
 * and the companion reads them back in that order, so both lists must stay aligned. Equality and
 * hashing use the byte contents.
 */
package com.mimezo.net.schema.upload

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

import java.util.Objects

class SaveFilePart(var fileId: Long, var filePart: Int, var bytes: ByteArray) : TlFunctionSingleton {

  override val constructor = -1291540959

  override val encodedSize: Int get() {
    // length prefix of 1 byte below 254 bytes, else 4 bytes, plus alignment
    val length = bytes.size + if (bytes.size < 254) 1 else 4
    val rest = length and 3
    // The 16 fixed bytes are the constructor id, the 8-byte fileId and filePart. A 3-byte part
    // takes 4 bytes, giving 20.
    return 4 + 8 + 4 + length + if (rest == 0) 0 else 4 - rest
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(fileId)
    stream.writeInt32(filePart)
    stream.writeByteArray(bytes)
  }

  override fun equals(other: Any?) = other is SaveFilePart &&
      fileId == other.fileId && filePart == other.filePart && bytes.contentEquals(other.bytes)

  override fun hashCode() = Objects.hash(fileId, filePart, bytes.contentHashCode())

  override fun decodeResponse(stream: AbstractSerializedData) = Bool.unsafeDecodeFull(stream)

  override fun toString() = "SaveFilePart(fileId=$fileId, filePart=$filePart, bytes=${bytes.contentToString()})"

  companion object : TlMessageDecoder<SaveFilePart> {
    override val constructor = -1291540959

    override fun unsafeDecodeBody(stream: AbstractSerializedData) =
        SaveFilePart(stream.readInt64(true), stream.readInt32(true), stream.readByteArray(true))
  }
}
