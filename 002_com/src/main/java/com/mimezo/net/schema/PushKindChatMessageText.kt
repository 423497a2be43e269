/*
 * Bodiless push kind held as a single object that decodes to itself, with nothing encoded beyond
 * its id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/** TL schema constructor `pushKindChatMessageText` (0xE987B250). */
data object PushKindChatMessageText : PushKind, TlMessageDecoder<PushKindChatMessageText> {

    /**
     * Above Int.MAX_VALUE, so the Long literal is narrowed with toInt() to a negative Int.
     */
    override val constructor: Int
        get() = 0xE987B250.toInt()

    /**
     * Four bytes for the id; the body adds none.
     */
    override val encodedSize: Int
        get() = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    /**
     * Returns the singleton without reading.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChatMessageText = PushKindChatMessageText
}
