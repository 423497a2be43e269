/*
 * Bodiless push kind held as one object that decodes to itself; its only encoded content is the
 * constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/** TL schema constructor `pushKindChatMessageRound` (0x423A932F). */
data object PushKindChatMessageRound : PushKind, TlMessageDecoder<PushKindChatMessageRound> {

    /**
     * Fits in Int, so no toInt() conversion is needed here.
     */
    override val constructor: Int
        get() = 0x423A932F

    /**
     * Four bytes, enough for the 32-bit id alone, since the body is empty.
     */
    override val encodedSize: Int
        get() = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    /**
     * Consumes nothing from the stream.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChatMessageRound = PushKindChatMessageRound
}
