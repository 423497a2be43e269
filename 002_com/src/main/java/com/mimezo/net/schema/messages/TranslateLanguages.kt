/*
 * Sealed result type for language lists, whose companion picks the concrete decoder from a
 * constructor id already read from the stream.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * List of supported languages.
 */
public sealed interface TranslateLanguages : TlType, TlMessage {
    public companion object : TlDecoder<TranslateLanguages> {
        public override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): TranslateLanguages =
                when (constructor) {
            // Only this id is known, and any other throws UnknownConstructor.
            1787461868u -> TranslateLanguagesResult.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor)
        }
    }
}
