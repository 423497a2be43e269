/*
 * Bodiless push kind held as a singleton that serves as its own decoder, so every decode returns
 * this instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/** TL schema constructor `pushKindChatMessageSticker` (0xE8702040). */
data object PushKindChatMessageSticker : PushKind, TlMessageDecoder<PushKindChatMessageSticker> {

    /**
     * The literal exceeds Int.MAX_VALUE and is typed Long, so toInt() wraps it to the signed id.
     */
    override val constructor: Int
        get() = 0xE8702040.toInt()

    /**
     * Covers just the id, because encodeBody writes nothing.
     */
    override val encodedSize: Int
        get() = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    /**
     * Reads no bytes.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChatMessageSticker =
        PushKindChatMessageSticker
}
