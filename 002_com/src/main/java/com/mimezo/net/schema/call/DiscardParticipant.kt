/*
 * DiscardParticipant is an Event that holds only a call id, written as a TL string after the
 * constructor. encodedSize adds the 4-byte constructor to the string's prefix and padding, so it
 * matches what encodeBody writes. The companion decoder reads the call id back, and equality and
 * hash depend on it alone.
 */
package com.mimezo.net.schema.call

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

// 0xd88217d3 = -662562861
class DiscardParticipant(
  private val callId: String
) : Event {

  /**
   * The hex literal is above Int.MAX_VALUE, so toInt() gives the negative -662562861.
   */
  override val constructor: Int
    get() = 0xd88217d3.toInt()

  override val encodedSize: Int
    get() {
      // A 300-byte string takes the 4-byte prefix, making 304, which is already a multiple of 4,
      // so no padding follows.
      var callIdSize = TlString.encodedSize(callId)
      callIdSize += if (callIdSize < 254) 1 else 4 // length prefix
      val callIdPadding = callIdSize and 3
      return 0 +
        4 + // constructor
        callIdSize + (if (callIdPadding == 0) 0 else 4 - callIdPadding)
    }

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(callId)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DiscardParticipant) return false

    if (callId != other.callId) return false

    return true
  }

  override fun hashCode(): Int = callId.hashCode()

  override fun toString(): String = "DiscardParticipant(callId=$callId)"

  companion object : TlMessageDecoder<DiscardParticipant> {

    override val constructor: Int
      get() = 0xd88217d3.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): DiscardParticipant {
      return DiscardParticipant(stream.readString(true))
    }
  }
}
