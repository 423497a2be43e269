/*
 * Holds no data, so its four-byte wire form is just the constructor value.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindChatMessageGeolive : PushKind, TlMessageDecoder<PushKindChatMessageGeolive> {
    override val encodedSize: Int = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChatMessageGeolive = this
    /**
     * Writing nothing keeps the output in step with the four bytes stated above.
     */
    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString(): String = "PushKindChatMessageGeolive"

    override val constructor: Int = -894019117
}
