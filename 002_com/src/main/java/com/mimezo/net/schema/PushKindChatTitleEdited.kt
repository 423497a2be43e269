/*
 * Bodiless push kind held as one shared object that encodes and decodes itself, with no fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Schema constructor `pushKindChatTitleEdited` (id 0x03F17D7E).
 * Body: none.
 */
data object PushKindChatTitleEdited : PushKind, TlMessageDecoder<PushKindChatTitleEdited> {
    /**
     * Decimal form of 0x03F17D7E, which is positive and fits in Int.
     */
    override val constructor: Int get() = 66157950
    /**
     * Only the 32-bit id counts.
     */
    override val encodedSize: Int get() = 4

    override fun encodeBody(stream: AbstractSerializedData) = Unit

    /**
     * Reads no bytes.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChatTitleEdited = PushKindChatTitleEdited
}
