/*
 * Sealed family of participant records that share userId. The companion picks the concrete decoder
 * from a constructor value already read and lets that decoder read the body.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface ChatParticipant : TlType, TlMessage {
  public val userId: Long

  public companion object : TlDecoder<ChatParticipant> {
    /**
     * The constants are signed Ints converted with toUInt to compare with the unsigned argument,
     * and any value not listed throws UnknownConstructor.
     */
    public override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): ChatParticipant {
      return when (constructor) {
        (-1600962725).toUInt() -> ChatParticipantAdmin.unsafeDecodeBody(stream)
        (-1070776313).toUInt() -> ChatParticipantItem.unsafeDecodeBody(stream)
        (-462696732).toUInt() -> ChatParticipantCreator.unsafeDecodeBody(stream)
        else -> throw UnknownConstructor(constructor)
      }
    }
  }
}
