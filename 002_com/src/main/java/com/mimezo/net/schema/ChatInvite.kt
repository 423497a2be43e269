/*
 * Groups the invite variants under one sealed type. Its companion maps three constructor numbers
 * to the ChatInviteItem, ChatInviteAlready and ChatInvitePeek body decoders, and throws
 * UnknownConstructor for anything else.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Chat invite
 */
public sealed interface ChatInvite : TlType, TlMessage {
  public companion object : TlDecoder<ChatInvite> {
    override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): ChatInvite =
        when (constructor) {
          0x300C44C1u -> ChatInviteItem.unsafeDecodeBody(stream)
          0x5A686D7Cu -> ChatInviteAlready.unsafeDecodeBody(stream)
          0x61695CB0u -> ChatInvitePeek.unsafeDecodeBody(stream)
          else -> throw UnknownConstructor(constructor, intArrayOf())
        }
  }
}
