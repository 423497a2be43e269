/*
 * Picks the matching secure password key-derivation class from a constructor id already read from
 * the stream, then reads that class's body. Unknown ids throw UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface SecurePasswordKdfAlgo: TlType, TlMessage {
  companion object: TlDecoder<SecurePasswordKdfAlgo> {
    /**
     * The unsigned id is converted to a signed Int to match the literals, so 2252807570u becomes
     * -2042159726.
     */
    override fun unsafeDecodeFull(
      constructor: UInt,
      stream: AbstractSerializedData,
    ): SecurePasswordKdfAlgo = when (constructor.toInt()) {
      -2042159726 -> SecurePasswordKdfAlgoSHA512.unsafeDecodeBody(stream)
      -1141711456 -> SecurePasswordKdfAlgoPBKDF2HMACSHA512iter100000.unsafeDecodeBody(stream)
      0x4a8537 -> SecurePasswordKdfAlgoUnknown.unsafeDecodeBody(stream)
      else -> throw UnknownConstructor(constructor)
    }
  }
}
