/*
 * Holds a single 64-bit id and writes it to a stream. The companion decoder reads it back, and
 * equality depends on the id alone.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

class HistoryImport(
  val id: Long,
) : TlType, TlMessage {
  override val constructor: Int
    get() = 375566091

  override val encodedSize: Int
    get() {
      // The size is always 12: 4 bytes for the constructor and 8 for the id, because this message
      // has no variable-length field.
      var size = 4 // constructor
      size += 8 // id
      return size
    }

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(id) // id
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HistoryImport) return false
    if (id != other.id) return false
    return true
  }

  override fun toString() = "HistoryImport(id=$id)"

  companion object : TlMessageDecoder<HistoryImport> {
    override val constructor: Int
      get() = 375566091

    override fun unsafeDecodeBody(stream: AbstractSerializedData): HistoryImport {
      // The id is read straight after the constructor, matching encodeBody.
      val id = stream.readInt64(true) // id
      return HistoryImport(
        id = id,
      )
    }
  }
}
