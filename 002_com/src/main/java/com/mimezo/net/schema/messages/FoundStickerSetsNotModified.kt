/*
 * Marker result with no body: encoding writes nothing after the constructor, and decoding returns
 * the single shared instance without reading the stream.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object FoundStickerSetsNotModified : FoundStickerSets, TlMessageDecoder<FoundStickerSetsNotModified> {
    /**
     * The 4 bytes cover only the constructor id, since the body is empty.
     */
    override val encodedSize: Int = 4

    override val constructor: Int = 0xd54b65d

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): FoundStickerSetsNotModified = this
}
