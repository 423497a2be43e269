/*
 * Declares a sealed response type whose companion picks the concrete decoder by constructor ID;
 * only CardCredentialsSuccess is recognized.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface CardCredentialsResponse : TlType,
    TlMessage {
  public companion object : TlDecoder<CardCredentialsResponse> {
    public override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData):
        CardCredentialsResponse = when (constructor.toInt()) {
      // The unsigned ID is compared after toInt; any other value throws UnknownConstructor with an
      // empty int array and null.
      983364497 ->
          com.mimezo.net.schema.wallet.CardCredentialsSuccess.unsafeDecodeBody(stream)
      else -> throw UnknownConstructor(constructor, intArrayOf(), null)
    }
  }
}
