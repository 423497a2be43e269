/*
 * A request wrapping a single byte array, written as one length-prefixed byte string and answered
 * with a LoginToken. The companion rebuilds it from that one field.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

import java.util.Objects

public class ImportLoginToken(
  public var token: ByteArray,
) : TlFunctionSingleton {
  public override val encodedSize: Int
    get() {
      val tl = Tl
      // The count is 4 for a word that encodeBody does not write, plus the padded token. A 16-byte
      // token takes 17, padded to 20, giving 24.
      var result = 4
      token?.let { r ->
        val l = r.size
        val size = if (l < 254) l + 1 else l + 4
        result += size + if (size and 3 == 0) 0 else 4 - (size and 3)
      }
      return result
    }

  public override fun decodeResponse(stream: AbstractSerializedData): LoginToken {
    return LoginToken.unsafeDecodeFull(stream)
  }

  public override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeByteArray(token)
  }

  public override fun equals(other: Any?): Boolean {
    // token is compared and hashed by content, because arrays otherwise compare by identity.
    if (other !is ImportLoginToken) return false
    return other.token.contentEquals(token)
  }

  public override fun hashCode(): Int = Objects.hash(token.contentHashCode())

  public override fun toString(): String = "ImportLoginToken(token=${token.contentToString()})"

  public override val constructor: Int
    get() = -1783866140

  public companion object : TlMessageDecoder<ImportLoginToken> {
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): ImportLoginToken {
      val token = stream.readByteArray(true)
      // !! throws NullPointerException if the read yields null.
      return ImportLoginToken(token!!)
    }

    public override val constructor: Int
      get() = -1783866140
  }
}
