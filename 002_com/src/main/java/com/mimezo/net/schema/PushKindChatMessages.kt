/*
 * Bodiless push kind held as a singleton that serves as its own decoder, so its encoded form is
 * the id alone.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/** TL schema constructor `pushKindChatMessages` (0x3A2401BE). */
data object PushKindChatMessages : PushKind, TlMessageDecoder<PushKindChatMessages> {

    /**
     * Within Int range, so no toInt() conversion appears.
     */
    override val constructor: Int
        get() = 0x3A2401BE

    /**
     * Size of the id; the body is empty.
     */
    override val encodedSize: Int
        get() = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    /**
     * Consumes no bytes.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChatMessages = PushKindChatMessages
}
