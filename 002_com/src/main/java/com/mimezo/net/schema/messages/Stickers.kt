/*
 * Declares the family of sticker-list replies and decodes one from a constructor id that has
 * already been read. The id picks the variant, and that variant's body decoder reads the rest of
 * the stream.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface Stickers :
    TlType,
    TlMessage {
    public companion object : TlDecoder<Stickers> {
        public override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData):
            Stickers =
            when (constructorId.toInt()) {
                -244016606 -> com.mimezo.net.schema.messages.StickersNotModified.unsafeDecodeBody(stream)

                816245886 -> com.mimezo.net.schema.messages.StickersItem.unsafeDecodeBody(stream)

                else -> throw UnknownConstructor(constructorId, intArrayOf())
            }
    }
}
