/*
 * Bodiless push kind held as a single object that serves as its own decoder, so decoding always
 * yields this same instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Schema constructor `pushKindChatMessagePhotos` (id 0xAE73313A).
 * Body: none.
 */
data object PushKindChatMessagePhotos : PushKind, TlMessageDecoder<PushKindChatMessagePhotos> {
    /**
     * Signed Int form of 0xAE73313A, since that hex value exceeds Int.MAX_VALUE.
     */
    override val constructor: Int get() = -1368182470
    override val encodedSize: Int get() = 4

    /**
     * Writes nothing because the kind has no fields.
     */
    override fun encodeBody(stream: AbstractSerializedData) = Unit

    /**
     * Reads no bytes and returns the singleton.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChatMessagePhotos = PushKindChatMessagePhotos
}
