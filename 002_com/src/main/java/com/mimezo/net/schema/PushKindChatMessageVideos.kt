/*
 * Bodiless push kind held as one shared object that both encodes and decodes itself with an empty
 * body.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/** TL schema constructor `pushKindChatMessageVideos` (0x82666C47). */
data object PushKindChatMessageVideos : PushKind, TlMessageDecoder<PushKindChatMessageVideos> {

    /**
     * 0x82666C47 exceeds Int.MAX_VALUE, so toInt() converts the Long literal to its signed form.
     */
    override val constructor: Int
        get() = 0x82666C47.toInt()

    /**
     * Just the 4-byte id.
     */
    override val encodedSize: Int
        get() = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    /**
     * Reads nothing and returns the singleton.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChatMessageVideos = PushKindChatMessageVideos
}
