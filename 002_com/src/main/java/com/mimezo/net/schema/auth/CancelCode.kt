/*
 * Models a request with a phone number and a phone code hash, answered with a Bool. encodedSize
 * counts the bytes, encodeBody writes the two strings, and the companion rebuilds an instance by
 * reading them back in the same order. equals and hashCode cover exactly these two fields.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

class CancelCode(@JvmField var phoneNumber: String, @JvmField var phoneCodeHash: String) : TlFunctionSingleton {
  override val constructor: Int get() = Companion.constructor

  /**
   * The starting 4 comes on top of what encodeBody writes, and each string adds whatever
   * Tl.bytesEncodedSize reports for it.
   */
  override val encodedSize : Int get() {
    var result = 4
    result += Tl.bytesEncodedSize(phoneNumber)
    result += Tl.bytesEncodedSize(phoneCodeHash)
    return result
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    // This write order must match the read order in unsafeDecodeBody, or the two fields would come
    // back swapped on decode.
    stream.writeString(phoneNumber)
    stream.writeString(phoneCodeHash)
  }

  override fun decodeResponse(stream: AbstractSerializedData): Bool =
    Bool.unsafeDecodeFull(stream)

  override fun toString() = "CancelCode(phoneNumber=$phoneNumber, phoneCodeHash=$phoneCodeHash)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CancelCode) return false

    if (phoneNumber != other.phoneNumber) return false
    if (phoneCodeHash != other.phoneCodeHash) return false

    return true
  }

  override fun hashCode(): Int {
    var result = phoneNumber.hashCode()
    result = 31 * result + phoneCodeHash.hashCode()
    return result
  }

  companion object : TlMessageDecoder<CancelCode> {
    override val constructor: Int get() = 520357240

    override fun unsafeDecodeBody(stream: AbstractSerializedData): CancelCode {
      // Both strings are read before either is checked.
      val phoneNumber = stream.readString(true)
      val phoneCodeHash = stream.readString(true)
      return CancelCode(phoneNumber!!, phoneCodeHash!!)
    }
  }
}
