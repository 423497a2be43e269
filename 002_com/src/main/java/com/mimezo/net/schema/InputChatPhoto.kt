/*
 * Groups the chat photo variants and picks the decoder for a body from its constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Defines a chat photo.
 */
@Suppress("ktlint:standard:max-line-length")
public interface InputChatPhoto : TlType, TlMessage {

    public companion object : TlDecoder<InputChatPhoto> {
        /**
         * The UInt is converted to Int so that the negative literals match; for example,
         * 3326243406 becomes -968723890. Any other id, including the 0 of InputChatPhotoNull,
         * throws UnknownConstructor.
         */
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): InputChatPhoto =
            when (constructor.toInt()) {
                480546647 -> InputChatPhotoEmpty.unsafeDecodeBody(stream)
                -968723890 -> InputChatUploadedPhoto.unsafeDecodeBody(stream)
                -1991004873 -> InputChatPhotoItem.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
    }
}
