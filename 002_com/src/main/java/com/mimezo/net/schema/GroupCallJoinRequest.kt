/*
 * Picks the join request type from a constructor number and decodes the body as either a guest
 * request or a user request.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface GroupCallJoinRequest : TlType, TlMessage {
  companion object : TlDecoder<GroupCallJoinRequest> {
    override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): GroupCallJoinRequest {
      // toInt keeps the raw bits, so negative labels match. An unmatched number throws
      // UnknownConstructor without reading the stream.
      return when (constructor.toInt()) {
        -122602299 -> GroupCallJoinRequestGuest.unsafeDecodeBody(stream)
        739135234 -> GroupCallJoinRequestUser.unsafeDecodeBody(stream)
        else -> throw UnknownConstructor(constructor)
      }
    }
  }
}
