/*
 * Holds an email and a Long txHash for a request answered with a Bool. encodedSize, encodeBody and
 * the companion's unsafeDecodeBody each take the string before the Long, so all three must change
 * together if a field is added.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

class CancelVerifyEmail(@JvmField var email: String, @JvmField var txHash: Long) : TlFunctionSingleton {
  override val constructor: Int get() = Companion.constructor

  override val encodedSize : Int get() {
    var result = 4
    result += Tl.bytesEncodedSize(email)
    result += 8
    return result
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(email)
    stream.writeInt64(txHash)
  }

  /**
   * The reply is decoded as a Bool, not as this class.
   */
  override fun decodeResponse(stream: AbstractSerializedData): Bool =
    Bool.unsafeDecodeFull(stream)

  override fun toString() = "CancelVerifyEmail(email=$email, txHash=$txHash)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CancelVerifyEmail) return false

    if (email != other.email) return false
    if (txHash != other.txHash) return false

    return true
  }

  /**
   * Combines the two as email hash times 31 plus the txHash hash, so objects equal under equals
   * get equal hashes, and reassigning either var field changes the hash.
   */
  override fun hashCode(): Int {
    var result = email.hashCode()
    result = 31 * result + txHash.hashCode()
    return result
  }

  companion object : TlMessageDecoder<CancelVerifyEmail> {
    override val constructor: Int get() = 1452486650

    override fun unsafeDecodeBody(stream: AbstractSerializedData): CancelVerifyEmail {
      val email = stream.readString(true)
      val txHash = stream.readInt64(true)
      return CancelVerifyEmail(email!!, txHash)
    }
  }
}
