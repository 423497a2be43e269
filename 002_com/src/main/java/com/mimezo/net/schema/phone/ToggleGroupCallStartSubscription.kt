/*
 * Represents a request that carries a group call reference and a Bool flag. The two fields are
 * serialized in that order, and the reply is decoded as Updates. The companion reads the same two
 * fields back in the same order to rebuild an instance.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputGroupCall
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

public data class ToggleGroupCallStartSubscription(
    public val call: InputGroupCall,
    public val subscribed: Bool,
) : TlFunctionSingleton {
  override fun encodeBody(stream: AbstractSerializedData): Unit {
    call.encodeFull(stream)
    subscribed.encodeFull(stream)
  }

  override val encodedSize: Int get() {
    var result = 0
    result += call.encodedSize
    // This is one Int32 beyond the two fields, the same width as the constructor value.
    result += 4
    result += subscribed.encodedSize
    return result
  }

  override fun decodeResponse(stream: AbstractSerializedData): Updates = Updates.unsafeDecodeFull(stream)

  public override val constructor: Int get() = 563885286

  public companion object : TlMessageDecoder<ToggleGroupCallStartSubscription> {
    override val constructor: Int get() = 563885286

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ToggleGroupCallStartSubscription {
      // Fields must be read in the same order that encodeBody wrote them.
      val call = InputGroupCall.unsafeDecodeFull(stream)

      val subscribed = Bool.unsafeDecodeFull(stream)

      return ToggleGroupCallStartSubscription(call = call, subscribed = subscribed)
    }
  }
}
