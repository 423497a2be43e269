/*
 * Bodiless push kind held as a singleton that serves as its own decoder; its encoded form is its
 * id alone.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Schema constructor `pushKindChatReturned` (id 0x9A33B7D0).
 * Body: none.
 */
data object PushKindChatReturned : PushKind, TlMessageDecoder<PushKindChatReturned> {
    /**
     * Signed Int form of 0x9A33B7D0: 2587080656 − 4294967296 = −1707886640.
     */
    override val constructor: Int get() = -1707886640
    override val encodedSize: Int get() = 4

    /**
     * No fields to write.
     */
    override fun encodeBody(stream: AbstractSerializedData) = Unit

    /**
     * Returns the singleton without reading.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChatReturned = PushKindChatReturned
}
