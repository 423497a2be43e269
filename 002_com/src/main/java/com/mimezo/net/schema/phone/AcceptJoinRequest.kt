/*
 * Represents a request on a pending group-call join request, with a revoke flag, the call and the
 * join request. encodeBody packs the flag into a flags word ahead of the two nested messages; the
 * companion's unsafeDecodeBody reads the flags, then the call, then the request. Replies are read
 * through Bool's decoder.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputGroupCall
import com.mimezo.net.schema.InputGroupCallJoinRequest
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Request on a pending group call join request, with a [revoke] flag; the response is decoded as [Bool].
 */
class AcceptJoinRequest(
  var revoke: Boolean,
  var call: InputGroupCall,
  var request: InputGroupCallJoinRequest
) : TlFunctionSingleton {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is AcceptJoinRequest) return false
    if (revoke != other.revoke) return false
    if (call != other.call) return false
    if (request != other.request) return false

    return true
  }

  override val constructor: Int
    get() = 680975873

  override fun decodeResponse(stream: AbstractSerializedData): Bool {
    return Bool.unsafeDecodeFull(stream) as Bool

  }

  override fun encodeBody(stream: AbstractSerializedData) {
    // Only bit 0x1 is ever set, and it stands for revoke; the flag has no separate field in the
    // output.
    stream.writeInt32(if (revoke) 1 else 0)
    call.encodeFull(stream)
    request.encodeFull(stream)

  }

  /**
   * The flags word is always written, so it is counted even when revoke is false: 4 for the
   * constructor and 4 for the flags.
   */
  override val encodedSize: Int get() {
    // Constructor and flags, then the fields
    val size = 8 + (call.encodedSize) + (request.encodedSize)
    return size

  }

  override fun hashCode(): Int {
    var result = revoke.hashCode()
    result = 31 * result + call.hashCode()
    result = 31 * result + request.hashCode()
    return result

  }

  override fun toString(): String =
    "AcceptJoinRequest(revoke=$revoke, call=$call, request=$request)"

  companion object : TlMessageDecoder<AcceptJoinRequest> {
    override val constructor: Int
      get() = 680975873

    override fun decodeFull(constructorId: UInt, data: AbstractSerializedData, boxed: Boolean) =
      super.decodeFull(constructorId, data, boxed) as AcceptJoinRequest
    override fun unsafeDecodeBody(stream: AbstractSerializedData): AcceptJoinRequest {
      val flags = stream.readInt32(true)
      // Reads only bit 0x1, so any other set bits are ignored.
      val revoke_0 = flags and 0x1 != 0
      val call_0 = InputGroupCall.unsafeDecodeFull(stream) as InputGroupCall
      val request_0 = InputGroupCallJoinRequest.unsafeDecodeFull(stream) as InputGroupCallJoinRequest
      // Nested parts are decoded with their own decoders in the same order they were encoded.
      return AcceptJoinRequest(revoke_0,call_0,request_0)

    }

    override fun unsafeDecodeFull(data: AbstractSerializedData) =
      super.unsafeDecodeFull(data) as AcceptJoinRequest

    override fun unsafeDecodeFull(constructorId: UInt, data: AbstractSerializedData) =
      super.unsafeDecodeFull(constructorId, data) as AcceptJoinRequest

  }

}
