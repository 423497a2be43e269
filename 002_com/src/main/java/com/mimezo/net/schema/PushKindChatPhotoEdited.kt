/*
 * Bodiless push kind held as a single object that decodes to itself, with no fields to read or
 * write.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Schema constructor `pushKindChatPhotoEdited` (id 0x1A58BEBD).
 * Body: none.
 */
data object PushKindChatPhotoEdited : PushKind, TlMessageDecoder<PushKindChatPhotoEdited> {
    /**
     * Decimal form of 0x1A58BEBD, which fits in a positive Int.
     */
    override val constructor: Int get() = 442023613
    /**
     * Four bytes for the id only.
     */
    override val encodedSize: Int get() = 4

    override fun encodeBody(stream: AbstractSerializedData) = Unit

    /**
     * Reads nothing from the stream.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChatPhotoEdited = PushKindChatPhotoEdited
}
