/*
 * Connected is a request carrying a call id and a participant id, and its reply is decoded as a
 * Bool. encodedSize matches encodeBody: a 4-byte constructor, the padded length-prefixed call id,
 * then a 4-byte participant id. The companion reads those two fields back in the same order.
 */
package com.mimezo.net.schema.call

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

// 0xf8789459 = -126315431
class Connected(
  private val callId: String,
  private val participantId: Int
): TlFunctionSingleton {

  /**
   * 0xf8789459 exceeds Int.MAX_VALUE, so the literal is a Long, and toInt() wraps it to
   * -126315431.
   */
  override val constructor: Int
    get() = 0xf8789459.toInt()

  override val encodedSize: Int
    get() {
      // With 7 encoded bytes, the prefix makes 8 and the padding is 0, so the total is 4 + 8 + 4 =
      // 16.
      var callIdSize = TlString.encodedSize(callId)
      callIdSize += if (callIdSize < 254) 1 else 4 // length prefix
      val callIdPadding = callIdSize and 3
      return 0 +
        4 + // constructor
        callIdSize + (if (callIdPadding == 0) 0 else 4 - callIdPadding) +
        4 // participantId
    }

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(callId)
    stream.writeInt32(participantId)
  }

  /**
   * The reply is read as a full Bool message and cast. A result that is not a Bool raises
   * ClassCastException.
   */
  override fun decodeResponse(stream: AbstractSerializedData): Bool {
    return Bool.unsafeDecodeFull(stream) as Bool
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Connected) return false

    if (callId != other.callId) return false
    if (participantId != other.participantId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = callId.hashCode()
    result = 31 * result + participantId
    return result
  }

  override fun toString(): String = "Connected(callId=$callId, participantId=$participantId)"

  companion object : TlMessageDecoder<Connected> {

    override val constructor: Int
      get() = 0xf8789459.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): Connected {
      return Connected(stream.readString(true), stream.readInt32(true))
    }
  }
}
