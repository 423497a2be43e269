/*
 * A request carrying a Long id and a byte array, encoded as the id and then the bytes.
 * decodeResponse parses its reply as an Authorization, and the companion reads the same two fields
 * back in the same order.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

import java.util.Objects

public class ImportAuthorization(
  public var id: Long,
  public var bytes: ByteArray,
) : TlFunctionSingleton {
  public override val encodedSize: Int
    get() {
      val tl = Tl
      // The count starts at 4, a word that encodeBody itself does not write, then adds 8 for id.
      // For 300 bytes, the array costs 4+300=304, already a multiple of 4, so the total is 316.
      var result = 4
      result += 8
      bytes?.let { r ->
        val l = r.size
        val size = if (l < 254) l + 1 else l + 4
        result += size + if (size and 3 == 0) 0 else 4 - (size and 3)
      }
      return result
    }

  public override fun decodeResponse(stream: AbstractSerializedData): Authorization {
    return Authorization.unsafeDecodeFull(stream)
  }

  public override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(id)
    stream.writeByteArray(bytes)
  }

  public override fun equals(other: Any?): Boolean {
    // bytes is compared with contentEquals and hashed with contentHashCode, so two requests
    // holding equal bytes are equal and hash alike, even when the arrays are different objects.
    if (other !is ImportAuthorization) return false
    if (id != other.id) return false
    return other.bytes.contentEquals(bytes)
  }

  public override fun hashCode(): Int = Objects.hash(id, bytes.contentHashCode())

  public override fun toString(): String = "ImportAuthorization(id=$id, bytes=${bytes.contentToString()})"

  public override val constructor: Int
    get() = -1518699091

  public companion object : TlMessageDecoder<ImportAuthorization> {
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): ImportAuthorization {
      val id = stream.readInt64(true)
      val bytes = stream.readByteArray(true)
      return ImportAuthorization(id, bytes!!)
    }

    public override val constructor: Int
      get() = -1518699091
  }
}
