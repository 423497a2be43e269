/*
 * Describes a legacy photo file location as a TL input file location. encodeBody writes id,
 * accessHash, fileReference, volumeId, localId and secret in that order, and the companion's
 * unsafeDecodeBody reads them back in the same order, so the field order must stay identical in
 * both. encodedSize gives the serialized length, and equals and hashCode treat fileReference by
 * content. The instance and the companion share one constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

class InputPhotoLegacyFileLocation(
  private val id: Long,
  private val accessHash: Long,
  private val fileReference: ByteArray,
  private val volumeId: Long,
  private val localId: Int,
  private val secret: Long
): InputFileLocation {

  override val encodedSize: Int get() {
    val tl = Tl
    val fileReference = this.fileReference
    var bytesSize = 0
    if (fileReference != null) {
      // length prefix: one byte for short arrays, four bytes otherwise
      var length = fileReference.size
      // Example: a 32-byte fileReference gives length 33 and padding 1, so bytesSize is 3 + 33 =
      // 36 and encodedSize is 76. A 254-byte fileReference takes the 4-byte prefix, giving length
      // 258, padding 2 and bytesSize 260.
      length += if (length < 254) 1 else 4
      val padding = length and 3
      if (padding != 0) {
        bytesSize = 4 - padding
      }
      bytesSize += length
    }
    return 40 + bytesSize
  }

  /**
   * The byte array sits between accessHash and volumeId, matching the read order in
   * unsafeDecodeBody.
   */
  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(this.id)
    stream.writeInt64(this.accessHash)
    stream.writeByteArray(this.fileReference)
    stream.writeInt64(this.volumeId)
    stream.writeInt32(this.localId)
    stream.writeInt64(this.secret)
  }

  override fun equals(other: Any?) : Boolean {
    if (other !is InputPhotoLegacyFileLocation) return false

    return this.id == other.id &&
      this.accessHash == other.accessHash &&
      this.fileReference contentEquals other.fileReference &&
      this.volumeId == other.volumeId &&
      this.localId == other.localId &&
      this.secret == other.secret
  }

  override fun hashCode() : Int {
    // contentHashCode keeps the hash consistent with the contentEquals check in equals.
    return Objects.hash(id, accessHash, fileReference.contentHashCode(), volumeId, localId, secret)
  }

  override val constructor: Int get() {
    return CONSTRUCTOR
  }

  companion object : TlMessageDecoder<InputPhotoLegacyFileLocation> {
    const val CONSTRUCTOR : Int = 0xD83466F3.toInt()

    override val constructor : Int
      get() = CONSTRUCTOR

    override fun unsafeDecodeBody(stream: AbstractSerializedData) : InputPhotoLegacyFileLocation {
      val id = stream.readInt64(true)
      val accessHash = stream.readInt64(true)
      val fileReference = stream.readByteArray(true)
      val volumeId = stream.readInt64(true)
      val localId = stream.readInt32(true)
      val secret = stream.readInt64(true)
      // Throws NullPointerException if readByteArray returned null for fileReference.
      return InputPhotoLegacyFileLocation(
        id = id,
        accessHash = accessHash,
        fileReference = fileReference!!,
        volumeId = volumeId,
        localId = localId,
        secret = secret,
      )
    }
  }

  override fun toString(): String {
    return "InputPhotoLegacyFileLocation(id=$id, accessHash=$accessHash, fileReference=${fileReference.contentToString()}, volumeId=$volumeId, localId=$localId, secret=$secret)"
  }

}
