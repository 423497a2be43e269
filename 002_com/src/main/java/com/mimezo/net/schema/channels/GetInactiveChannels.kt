/*
 * Uses the same bodyless object that is both request and decoder, and reads its reply as
 * InactiveChats.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.messages.InactiveChats
import com.mimezo.tgnet.AbstractSerializedData

public object GetInactiveChannels : TlFunctionSingleton, TlMessageDecoder<GetInactiveChannels>
    {
  override val constructor: Int = 0x11e831ee

  /**
   * Only the 4-byte constructor word is sent, which matches the empty encodeBody below.
   */
  override val encodedSize: Int = 4

  override fun decodeResponse(stream: AbstractSerializedData):
      InactiveChats = InactiveChats.unsafeDecodeFull(stream)

  override fun unsafeDecodeBody(stream: AbstractSerializedData): GetInactiveChannels =
      GetInactiveChannels

  override fun encodeBody(stream: AbstractSerializedData) {
  }

  /**
   * A plain object gets no generated toString, so this supplies a readable name.
   */
  override fun toString(): String = "GetInactiveChannels"
}
