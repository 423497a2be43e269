/*
 * Decodes an InputUser from a constructor id that has already been read, by dispatching to one of
 * four variant body decoders. Unknown ids throw UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface InputUser : TlType, TlMessage {
    companion object : TlDecoder<InputUser> {

        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): InputUser = when (constructor.toInt()) {
            -233744186 -> InputUserItem.unsafeDecodeBody(stream)
            -1182234929 -> InputUserEmpty.unsafeDecodeBody(stream)
            -138301121 -> InputUserSelf.unsafeDecodeBody(stream)
            // Each branch receives the stream positioned just after the constructor id, which the
            // caller has already consumed.
            497305826 -> InputUserFromMessage.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor, intArrayOf())
        }
    }
}
