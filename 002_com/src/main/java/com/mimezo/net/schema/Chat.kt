/*
 * Groups the chat variants, each carrying an id, under one sealed type. It decodes by matching the
 * constructor id against five known variants and throws UnknownConstructor for any other value.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface Chat : TlType, TlMessage {
  val id: Long

  companion object : TlDecoder<Chat> {
    override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData):
      Chat = when (constructor.toInt()) {
      693512293 -> ChatEmpty.unsafeDecodeBody(stream)
      1103884886 -> ChatItem.unsafeDecodeBody(stream)
      1704108455 -> ChatForbidden.unsafeDecodeBody(stream)
      -2107528095 -> Channel.unsafeDecodeBody(stream)
      399807445 -> ChannelForbidden.unsafeDecodeBody(stream)
      else -> throw UnknownConstructor(constructor)
    }
  }
}
