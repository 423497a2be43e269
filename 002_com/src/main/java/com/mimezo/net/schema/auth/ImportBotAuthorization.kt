/*
 * A request with two Int fields and two strings, written as flags, apiId, apiHash, botAuthToken
 * and read back by the companion in that order. Its reply is parsed as an Authorization.
 * encodedSize counts each field separately, so any field added to encodeBody must also be added
 * there.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public class ImportBotAuthorization(
  public var flags: Int,
  public var apiId: Int,
  public var apiHash: String,
  public var botAuthToken: String,
) : TlFunctionSingleton {
  public override val encodedSize: Int
    get() {
      val tl = Tl
      // The initial 4 is a word that encodeBody does not write, and the next two 4s are flags and
      // apiId. Each string takes its encoded length plus a 1-byte prefix, or a 4-byte prefix from
      // 254 up, rounded up to a multiple of 4. A 32-byte string takes 33, padded to 36.
      var result = 4
      result += 4
      result += 4
      apiHash?.let { r ->
        val l = TlString.encodedSize(r)
        val size = if (l < 254) l + 1 else l + 4
        result += size + if (size and 3 == 0) 0 else 4 - (size and 3)
      }
      botAuthToken?.let { r ->
        val l = TlString.encodedSize(r)
        val size = if (l < 254) l + 1 else l + 4
        result += size + if (size and 3 == 0) 0 else 4 - (size and 3)
      }
      return result
    }

  public override fun decodeResponse(stream: AbstractSerializedData): Authorization {
    return Authorization.unsafeDecodeFull(stream)
  }

  public override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt32(flags)
    stream.writeInt32(apiId)
    stream.writeString(apiHash)
    stream.writeString(botAuthToken)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ImportBotAuthorization) return false

    if (flags != other.flags) return false

    if (apiId != other.apiId) return false

    if (apiHash != other.apiHash) return false

    if (botAuthToken != other.botAuthToken) return false

    return true
  }

  public override fun hashCode(): Int {
    // Folds in the four fields with multiplier 31, the same fields that equals compares, so equal
    // requests produce equal hashes.
    var hash  = flags
    hash = 31 * hash + (apiId)
    hash = 31 * hash + (apiHash.hashCode())
    hash = 31 * hash + (botAuthToken.hashCode())
    return hash
  }

  public override fun toString(): String {
    return "ImportBotAuthorization(flags=$flags, apiId=$apiId, apiHash=$apiHash, botAuthToken=$botAuthToken)"
  }

  public override val constructor: Int
    get() = 1738800940

  public companion object : TlMessageDecoder<ImportBotAuthorization> {
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): ImportBotAuthorization {
      val flags = stream.readInt32(true)
      val apiId = stream.readInt32(true)
      val apiHash = stream.readString(true)
      val botAuthToken = stream.readString(true)
      // Each !! throws NullPointerException if either string reads back as null.
      return ImportBotAuthorization(flags, apiId, apiHash!!, botAuthToken!!)
    }

    public override val constructor: Int
      get() = 1738800940
  }
}
