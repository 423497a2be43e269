/*
 * Disconnect is a request that sends a call id and a nested DisconnectReason message and expects a
 * Bool reply. The body is the TL string call id followed by the reason encoded in full.
 * encodedSize therefore adds the reason's own encodedSize to the constructor and the padded
 * string. Both fields are mutable, and the no-argument constructor sets the reason to
 * DisconnectReasonNull.
 */
package com.mimezo.net.schema.call

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

// 0x11b1d3f5 = 296866805
class Disconnect(
  var callId: String,
  var reason: DisconnectReason,
): TlFunctionSingleton {

  constructor(): this(
    "",
    DisconnectReasonNull
  )

  override val encodedSize: Int
    get() {
      var callIdSize = TlString.encodedSize(callId)
      callIdSize += if (callIdSize < 254) 1 else 4 // length prefix
      val callIdPadding = callIdSize and 3
      return 0 +
        4 + // constructor
        callIdSize + (if (callIdPadding == 0) 0 else 4 - callIdPadding) +
        (reason?.encodedSize ?: 0)
    }

  override val constructor: Int
    get() = 0x11b1d3f5

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(callId)
    // The reason goes through encodeFull, so its own constructor is written ahead of its fields.
    reason.encodeFull(stream)
  }

  override fun decodeResponse(stream: AbstractSerializedData): Bool {
    return Bool.unsafeDecodeFull(stream) as Bool
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Disconnect) return false

    if (callId != other.callId) return false
    if (reason != other.reason) return false

    return true
  }

  override fun hashCode(): Int {
    var result = callId.hashCode()
    result = 31 * result + reason.hashCode()
    return result
  }

  override fun toString(): String = "Disconnect(callId=$callId, reason=$reason)"

  companion object : TlMessageDecoder<Disconnect> {

    override val constructor: Int
      get() = 0x11b1d3f5

    override fun unsafeDecodeBody(stream: AbstractSerializedData): Disconnect {
      // Kotlin evaluates arguments left to right, so the call id string is consumed before the
      // reason message, matching encodeBody.
      return Disconnect(stream.readString(true), DisconnectReason.unsafeDecodeFull(stream) as DisconnectReason)
    }
  }
}
