/*
 * Encodes and decodes a request carrying an InputGroupCall, an invite-hash reset switch and an
 * optional joinMuted Bool, and reads the reply as Updates. The flags word puts joinMuted presence
 * in bit 0 and resetInviteHash in bit 1. The body is flags, the call, then joinMuted when present,
 * and the companion reads them back in that order.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputGroupCall
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

class ToggleGroupCallSettings(
  public var resetInviteHash: Boolean,
  public var call: InputGroupCall,
  public var joinMuted: Bool?,
) : TlFunctionSingleton {
  public override val constructor: Int get() = 0x74BBB43D

  // constructor and flags take 8 bytes
  public override val encodedSize: Int get() = (joinMuted?.encodedSize ?: 0) + 8 +
      call.encodedSize

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ToggleGroupCallSettings) return false
    if (this.resetInviteHash != other.resetInviteHash) return false
    if (this.call != other.call) return false
    if (this.joinMuted != other.joinMuted) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = resetInviteHash.hashCode()
    result = 31*result + call.hashCode()
    result = 31*result + joinMuted.hashCode()
    return result
  }

  public override fun toString():
      String = "ToggleGroupCallSettings(resetInviteHash=$resetInviteHash, call=$call, joinMuted=$joinMuted)"

  public override fun encodeBody(stream: AbstractSerializedData) {
    // resetInviteHash lives only in the flags word and adds no bytes, so encodedSize has no term
    // for it. Only joinMuted, when present, adds its own encoded size.
    val flags = ((if(resetInviteHash) 1 shl 1 else 0) or (if(joinMuted != null) 1 shl 0 else
        0))
    stream.writeInt32(flags)
    call.encodeFull(stream)
    if ((flags and (1 shl 0)) != 0) joinMuted!!.encodeFull(stream)
  }

  public override fun decodeResponse(stream: AbstractSerializedData): Updates =
      Updates.unsafeDecodeFull(stream)

  public companion object : TlMessageDecoder<ToggleGroupCallSettings> {
    public override val constructor: Int get() = 0x74BBB43D

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): ToggleGroupCallSettings {
      // Named arguments are evaluated in the order written, so the call is read before joinMuted,
      // matching the layout encodeBody produces.
      val flags = stream.readInt32(true)
      return ToggleGroupCallSettings(
        resetInviteHash = (flags and (1 shl 1)) != 0,
        call = InputGroupCall.unsafeDecodeFull(stream),
        joinMuted = if ((flags and (1 shl 0)) != 0) Bool.unsafeDecodeFull(stream) else null,
      )
    }
  }
}
