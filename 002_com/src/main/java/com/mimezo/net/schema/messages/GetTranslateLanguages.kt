/*
 * Requests the available translation languages with no arguments. The body is empty, so the 4-byte
 * size is just the constructor, and the reply is decoded as TranslateLanguages.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object GetTranslateLanguages : TlFunctionSingleton, TlMessageDecoder<GetTranslateLanguages> {
    override val constructor: Int = 0x6DB855BF
	
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {
	}

    override fun decodeResponse(stream: AbstractSerializedData): TranslateLanguages = TranslateLanguages.unsafeDecodeFull(stream)

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetTranslateLanguages = GetTranslateLanguages
}
