/*
 * Decodes a group-call join request whose constructor id has already been read. It dispatches to
 * the user variant, which carries a peer, or to the guest variant, which carries a request id. Any
 * other id throws UnknownConstructor with an empty int array.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface InputGroupCallJoinRequest : TlType, TlMessage {
  public companion object : TlDecoder<InputGroupCallJoinRequest> {
    override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData):
        InputGroupCallJoinRequest {
      val result: InputGroupCallJoinRequest
      when (constructorId.toInt()) {
        InputGroupCallJoinRequestUser.CONSTRUCTOR -> {
          result = InputGroupCallJoinRequestUser.unsafeDecodeBody(stream)
        }
        InputGroupCallJoinRequestGuest.CONSTRUCTOR -> {
          result = InputGroupCallJoinRequestGuest.unsafeDecodeBody(stream)
        }
        else -> throw UnknownConstructor(constructorId, intArrayOf())
      }
      return result
    }
  }
}
