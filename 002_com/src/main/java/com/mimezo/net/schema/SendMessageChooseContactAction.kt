/*
 * A field-free action that serves as its own value and decoder, so encodeBody writes nothing and
 * decoding returns this singleton without reading.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data object SendMessageChooseContactAction : SendMessageAction, TlMessageDecoder<SendMessageChooseContactAction> {
    override fun encodeBody(stream: AbstractSerializedData) {
    }

    /**
     * Four bytes for the constructor id alone.
     */
    public override val encodedSize: Int = 4 + 0

    override val constructor: Int
        get() = 1653390447

    override fun unsafeDecodeBody(stream: AbstractSerializedData): SendMessageChooseContactAction =
            SendMessageChooseContactAction
}
