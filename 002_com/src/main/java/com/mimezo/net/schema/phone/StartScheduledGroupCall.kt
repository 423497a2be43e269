/*
 * Wraps one InputGroupCall as a request whose reply is read as Updates. The body is just the
 * call's full encoding, with no flags word, and the companion decodes it back the same way.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputGroupCall
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

class StartScheduledGroupCall(
  public var call: InputGroupCall,
) : TlFunctionSingleton {
  public override val constructor: Int get() = 0x5680E342

  // call plus the constructor
  public override val encodedSize: Int get() = call.encodedSize + 4

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StartScheduledGroupCall) return false
    if (this.call != other.call) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = call.hashCode()
    return result
  }

  public override fun toString(): String = "StartScheduledGroupCall(call=$call)"

  /**
   * encodeFull writes the call's own constructor word, so encodedSize adds only this request's 4
   * bytes on top of call.encodedSize.
   */
  public override fun encodeBody(stream: AbstractSerializedData) {
    call.encodeFull(stream)
  }

  public override fun decodeResponse(stream: AbstractSerializedData): Updates =
      Updates.unsafeDecodeFull(stream)

  public companion object : TlMessageDecoder<StartScheduledGroupCall> {
    public override val constructor: Int get() = 0x5680E342

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): StartScheduledGroupCall =
        StartScheduledGroupCall(
      call = InputGroupCall.unsafeDecodeFull(stream),
    )
  }
}
