/*
 * Sealed password type whose companion maps a constructor id already read to InputPasswordItem or
 * InputPasswordEmpty, each decoding its own body; other ids throw UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface InputPassword : TlType, TlMessage {
    public companion object : TlDecoder<InputPassword> {
        override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData):
                InputPassword = when (constructorId.toInt()) {
            -1120242063 -> InputPasswordItem.unsafeDecodeBody(stream)
            // The empty variant reads nothing from the stream.
            1617433878 -> InputPasswordEmpty.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructorId, IntArray(0), null)
        }
    }
}
