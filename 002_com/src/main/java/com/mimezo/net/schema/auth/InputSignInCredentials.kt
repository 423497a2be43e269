/*
 * A sealed type for sign-in credentials. Its companion reads nothing itself; it maps an
 * already-read constructor id to one of two body decoders and throws UnknownConstructor for any
 * other id.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface InputSignInCredentials : TlType, TlMessage {
  public companion object : TlDecoder<InputSignInCredentials> {
    public override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): InputSignInCredentials {
      return when (constructor) {
        0x90098AECu -> InputSignInRegularCredentials.unsafeDecodeBody(stream)
        0xC6C18925u -> InputSignInPasswordCredentials.unsafeDecodeBody(stream)
        else -> throw UnknownConstructor(constructor)
      }
    }
  }
}
