/*
 * Sealed response type for translation requests, whose decoder picks the concrete class by
 * constructor id. Only TranslateResult's id is mapped. Any other id throws UnknownConstructor, so
 * a new response type has to be added to this when.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface TranslatedText : TlType, TlMessage {
    companion object : TlDecoder<TranslatedText> {
        override fun unsafeDecodeFull(data: AbstractSerializedData): TranslatedText =
            super.unsafeDecodeFull(data) as TranslatedText

        override fun decodeFull(constructorId: UInt, data: AbstractSerializedData, exception: Boolean): TranslatedText? =
            super.decodeFull(constructorId, data, exception) as TranslatedText?
        override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData): TranslatedText =

            when (constructorId) {
                // The id has already been read from the stream, so only the body is decoded here.
                870003448u -> TranslateResult.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructorId, intArrayOf())
            }
    }
}
