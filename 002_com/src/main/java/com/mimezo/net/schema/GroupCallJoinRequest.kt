package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

interface GroupCallJoinRequest : TlType, TlMessage {
  companion object : TlDecoder {
    /**
     * Each key must equal a subtype's constructor value. Any other value throws UnknownConstructor
     * rather than returning null.
     */
    override fun unsafeDecodeFull(constructor: Int, stream: AbstractSerializedData): GroupCallJoinRequest {
      return when (constructor) {
        -122602299 -> GroupCallJoinRequestGuest.unsafeDecodeBody(stream)
        739135234 -> GroupCallJoinRequestUser.unsafeDecodeBody(stream)
        else -> throw UnknownConstructor(constructor)
      }
    }
  }
}
