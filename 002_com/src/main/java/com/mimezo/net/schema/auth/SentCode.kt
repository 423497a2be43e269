/*
 * Reads a SentCode reply by matching the already-read constructor number against two known
 * variants and letting the chosen variant decode the body; any other number throws
 * UnknownConstructor.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface SentCode : TlType, TlMessage {
  public companion object : TlDecoder<SentCode> {
    public override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): SentCode {
      return when (constructor) {
        596704836u -> SentCodeSuccess.unsafeDecodeBody(stream)
        1577067778u -> SentCodeItem.unsafeDecodeBody(stream)
        else -> throw UnknownConstructor(constructor)
      }
    }
  }
}
