/*
 * Decodes a channel difference by matching the constructor id that has already been read to one of
 * three variants. The remaining bytes are passed to that variant's body decoder, and an unlisted
 * id raises UnknownConstructor.
 */
package com.mimezo.net.schema.updates

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Channel messages difference
 */
public sealed interface ChannelDifference : TlType, TlMessage {
  public companion object : TlDecoder<ChannelDifference> {
    /**
     * Ids are compared as signed Int after toInt, as in the other schema decoders.
     */
    override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData): ChannelDifference = when (constructorId.toInt()) {
      -1531132162 -> ChannelDifferenceTooLong.unsafeDecodeBody(stream)
      543450958 -> ChannelDifferenceItem.unsafeDecodeBody(stream)
      1041346555 -> ChannelDifferenceEmpty.unsafeDecodeBody(stream)
      else -> throw UnknownConstructor(constructorId)
    }
  }
}
