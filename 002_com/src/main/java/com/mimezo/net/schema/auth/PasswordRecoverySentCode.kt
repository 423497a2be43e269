package com.mimezo.net.schema.auth

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface PasswordRecoverySentCode : TlType, TlMessage {
  public companion object : TlDecoder<PasswordRecoverySentCode> {
    /**
     * Chooses the variant by constructor id. The first id must stay equal to
     * PasswordRecoverySentCodeItem.CONSTRUCTOR_ID. Unknown ids throw UnknownConstructor.
     */
    public override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData): PasswordRecoverySentCode = when (constructorId.toInt()) {
      -829145504 -> PasswordRecoverySentCodeItem.unsafeDecodeBody(stream)
      -1529648447 -> PasswordRecoverySentCodeSuccess.unsafeDecodeBody(stream)
      else -> throw UnknownConstructor(constructorId, intArrayOf())
    }
  }
}
