/*
 * Describes one request that carries a format string and a 64-bit hash, computes its exact byte
 * size, writes its body, and parses the reply as Themes. Encoding writes format then hash, and the
 * companion decoder reads them back in that same order, so the two must change together.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class GetThemes(
	var format: String,
	var hash: Long
) : TlFunctionSingleton {
  override val constructor: Int = 1913054296

  /**
   * Sums the padded string and the fixed fields; for example, a 5-byte format becomes 6 with its
   * prefix, gets 2 padding bytes to reach 8, and then adds 12 for a total of 20.
   */
  override val encodedSize: Int
    get() {
      val tl = Tl
      var size = 0
      run {
        val value = format
        if (value != null) {
          // length prefix is one byte below 254, four bytes otherwise
          var stringSize = TlString.encodedSize(value)
          if (stringSize < 254) {
            stringSize += 1
          } else {
            stringSize += 4
          }
          val remainder = stringSize and 3
          if (remainder != 0) {
            size = 4 - remainder
          }
          size += stringSize
        }
      }
      // This is 8 bytes for the Int64 hash plus 4, the width of the Int constructor.
      size += 12
      return size
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetThemes) return false
    if (format != other.format) return false
    if (hash != other.hash) return false
    return true
  }

  override fun hashCode(): Int {
    var result = format.hashCode()
    result = 31 * result + hash.hashCode()
    return result
  }

  override fun toString(): String =
      "GetThemes(format=$format, hash=$hash)"

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(format)
    stream.writeInt64(hash)
  }

  override fun decodeResponse(stream: AbstractSerializedData): Themes =
      Themes.unsafeDecodeFull(stream)

  companion object : TlMessageDecoder<GetThemes> {
    override val constructor: Int = 1913054296

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetThemes {
      val _format = stream.readString(true)
      val _hash = stream.readInt64(true)
      return GetThemes(_format!!, _hash)
    }
  }
}
