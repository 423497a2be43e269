/*
 * Builds a request that carries a hash, a confirmed switch and two optional Bool settings, and
 * decodes its reply as a Bool. Presence is signalled by a 32-bit flags word written before the
 * hash. The confirmed switch exists only as a bit in that word, while each optional setting sets
 * its own bit and then follows the hash in the body. The companion decoder reads the word first
 * and uses its bits to decide which fields to read.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Bool

class ChangeAuthorizationSettings : TlFunctionSingleton {
  public var confirmed: Boolean = false

  public var hash: Long = 0L

  public var encryptedRequestsDisabled: Bool? = null

  public var callRequestsDisabled: Bool? = null

  public constructor(
    confirmed: kotlin.Boolean,
    hash: kotlin.Long,
    encryptedRequestsDisabled: Bool?,
    callRequestsDisabled: Bool?,
  ) {
    this.confirmed = confirmed
    this.hash = hash
    this.encryptedRequestsDisabled = encryptedRequestsDisabled
    this.callRequestsDisabled = callRequestsDisabled
  }

  /**
   * Leaves the defaults declared above: not confirmed, hash zero and both settings absent.
   */
  public constructor()

  // constructor id + flags + hash + optional fields
  override val encodedSize: kotlin.Int
    get() = 4 + 4 + 8 +
        (encryptedRequestsDisabled?.encodedSize ?: 0) +
        (callRequestsDisabled?.encodedSize ?: 0)

  override fun encodeBody(stream: AbstractSerializedData) {
    // For example, confirmed true with only callRequestsDisabled set gives 8 or 2, which is 10;
    // bit 8 carries no payload bytes, so encodedSize counts nothing for confirmed.
    val flags: Int = (if (confirmed) 8 else 0) or (if (encryptedRequestsDisabled != null) 1 else 0) or (if (callRequestsDisabled != null) 2 else 0)
    stream.writeInt32(flags)
    stream.writeInt64(hash)
    // Optional fields must be written in bit order, 1 then 2, because the decoder reads them in
    // that order.
    if (encryptedRequestsDisabled != null) {
      encryptedRequestsDisabled!!.encodeFull(stream)
    }
    if (callRequestsDisabled != null) {
      callRequestsDisabled!!.encodeFull(stream)
    }
  }

  override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

  override fun equals(other: kotlin.Any?): Boolean {
    if (this === other) return true
    if (other !is ChangeAuthorizationSettings) return false
    if (confirmed != other.confirmed) return false
    if (hash != other.hash) return false
    if (encryptedRequestsDisabled != other.encryptedRequestsDisabled) return false
    if (callRequestsDisabled != other.callRequestsDisabled) return false
    return true
  }

  override val constructor: Int
    get() = 1089766498

  override fun hashCode(): Int {
    var result = confirmed.hashCode()
    result = 31 * result + hash.hashCode()
    result = 31 * result + (encryptedRequestsDisabled?.hashCode() ?: 0)
    result = 31 * result + (callRequestsDisabled?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "ChangeAuthorizationSettings(" +
    "confirmed=$confirmed, " + "hash=$hash, " +
    "encryptedRequestsDisabled=$encryptedRequestsDisabled, " +
    "callRequestsDisabled=$callRequestsDisabled" + ")"

  public companion object : TlMessageDecoder<ChangeAuthorizationSettings> {
    override val constructor: Int
      get() = 1089766498

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ChangeAuthorizationSettings {
      val flags = stream.readInt32(true)
      // Named arguments are evaluated in the order written, so the hash is read before the
      // optional values, matching the encoded layout.
      return ChangeAuthorizationSettings(
        confirmed = (flags and 8) != 0,
        hash = stream.readInt64(true),
        encryptedRequestsDisabled = if ((flags and 1) != 0) Bool.unsafeDecodeFull(stream) else null,
        callRequestsDisabled = if ((flags and 2) != 0) Bool.unsafeDecodeFull(stream) else null,
      )
    }
  }
}
