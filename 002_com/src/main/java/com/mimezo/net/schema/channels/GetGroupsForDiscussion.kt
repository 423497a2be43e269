/*
 * Declares a request with no parameters as one shared object that serves as both the request and
 * its own decoder, and reads its reply as Chats.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.messages.Chats
import com.mimezo.tgnet.AbstractSerializedData

public object GetGroupsForDiscussion : TlFunctionSingleton, TlMessageDecoder<GetGroupsForDiscussion> {
  override val constructor: Int = 0xf5dad378.toInt()

  override val encodedSize: Int = 4

  override fun decodeResponse(stream: AbstractSerializedData): Chats = Chats.unsafeDecodeFull(stream)

  /**
   * Nothing follows the constructor word, so decoding reads no bytes and returns the same
   * instance.
   */
  override fun unsafeDecodeBody(stream: AbstractSerializedData): GetGroupsForDiscussion = GetGroupsForDiscussion

  override fun encodeBody(stream: AbstractSerializedData) {
  }

  override fun toString(): String = "GetGroupsForDiscussion"
}
