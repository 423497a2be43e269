/*
 * Groups the channel reference variants and picks the decoder for each one by its constructor
 * value. A value that matches none of the three throws UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface InputChannel : TlType, TlMessage {
  public companion object : TlDecoder<InputChannel> {
    public override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): InputChannel {
      return when(constructor.toInt()) {
        InputChannelEmpty.constructor -> InputChannelEmpty.unsafeDecodeBody(stream)
        // Literals above Int.MAX_VALUE need toInt() to compare with the signed value under test.
        0xf35aec28.toInt() -> InputChannelItem.unsafeDecodeBody(stream)
        0x5b934f9d -> InputChannelFromMessage.unsafeDecodeBody(stream)
        else -> throw UnknownConstructor(constructor, intArrayOf())
      }
    }
  }
}
