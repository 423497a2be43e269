/*
 * Bodiless push kind held as a singleton that serves as its own decoder and carries no fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/** TL schema constructor `pushKindChatMessageVideo` (0xD917CDED). */
data object PushKindChatMessageVideo : PushKind, TlMessageDecoder<PushKindChatMessageVideo> {

    /**
     * toInt() is needed because 0xD917CDED is a Long literal beyond Int range; it wraps negative.
     */
    override val constructor: Int
        get() = 0xD917CDED.toInt()

    /**
     * Only the 32-bit id is counted.
     */
    override val encodedSize: Int
        get() = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    /**
     * Leaves the stream untouched.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChatMessageVideo = PushKindChatMessageVideo
}
