/*
 * Holds an authorization TTL in days and a list of authorization entries, and converts them to and
 * from a byte stream. encodeBody writes the TTL, a vector header and then each entry, and the
 * companion decoder reads them back in that same order, so the two must change together.
 * encodedSize also counts the four-byte constructor id, which encodeBody does not write itself.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Authorization
import com.mimezo.tgnet.AbstractSerializedData

class Authorizations(
  var authorizationTtlDays: kotlin.Int,
  var authorizations: kotlin.collections.ArrayList<TlMessage>,
) : TlType, TlMessage {
  // constructor id + ttl + vector header (vector id and element count) + elements
  override val encodedSize: kotlin.Int
    get() = 4 + 4 + 8 + authorizations.sumOf { it.encodedSize }

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt32(authorizationTtlDays)
    // vector constructor id
    stream.writeInt32(481674261)
    stream.writeInt32(authorizations.size)
    // Entries are written in list order and decoded back in that order, so equals, which compares
    // the lists element by element, still holds after a round trip.
    for (authorization in authorizations) {
      authorization.encodeFull(stream)
    }
  }

  override fun equals(other: kotlin.Any?): Boolean {
    if (this === other) return true
    if (other !is Authorizations) return false
    if (authorizationTtlDays != other.authorizationTtlDays) return false
    if (authorizations != other.authorizations) return false
    return true
  }

  override val constructor: Int
    get() = 1275039392

  override fun hashCode(): Int {
    var result = authorizationTtlDays
    result = 31 * result + authorizations.hashCode()
    return result
  }

  override fun toString(): String = "Authorizations(" +
    "authorizationTtlDays=$authorizationTtlDays, " + "authorizations=$authorizations" + ")"

  public companion object : TlMessageDecoder<Authorizations> {
    override val constructor: Int
      get() = 1275039392

    override fun unsafeDecodeBody(stream: AbstractSerializedData): Authorizations {
      val authorizationTtlDays = stream.readInt32(true)
      val vectorConstructor = stream.readInt32(true)
      // vector constructor id
      if (vectorConstructor != 481674261) {
        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
      }
      val size = stream.readInt32(true)
      // A negative count fails here with IllegalArgumentException; a count of zero gives an empty
      // list.
      require(size >= 0) { "Negative vector size: $size" }
      val authorizations = ArrayList<TlMessage>()
      for (i in 0 until size) {
        // Every element is decoded as an Authorization, though the field is typed as a list of
        // TlMessage.
        authorizations.add(Authorization.unsafeDecodeFull(stream))
      }
      return Authorizations(
        authorizationTtlDays = authorizationTtlDays,
        authorizations = authorizations,
      )
    }
  }
}
