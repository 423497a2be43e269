/*
 * Builds a request that pairs one sticker, given as an InputDocument, with an Int position and
 * decodes its reply as a StickerSet. The body is the document's full encoding followed by the
 * position as a 32-bit int. The companion decodes them in that same order.
 */
package com.mimezo.net.schema.stickers

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputDocument
import com.mimezo.net.schema.messages.StickerSet
import com.mimezo.tgnet.AbstractSerializedData

class ChangeStickerPosition: TlFunctionSingleton {
    constructor(sticker: InputDocument, position: Int) : super() {
        this.sticker = sticker
        this.position = position
    }

    lateinit var sticker: InputDocument
    /**
     * The initializer's 0 is replaced at once by the constructor, which always assigns the
     * position.
     */
    var position: Int = 0

    override val constructor: Int = Companion.constructor

    /**
     * Adds the document's size, 4 bytes for the position and 4 more bytes, the width of the Int
     * constructor. For example, a 20-byte document gives 28.
     */
    override val encodedSize: Int
        get() = 0 + (sticker.encodedSize) + 4 + 4

    override fun encodeBody(stream: AbstractSerializedData) {
        sticker.encodeFull(stream)

        stream.writeInt32(position)
    }

    override fun decodeResponse(stream: AbstractSerializedData): StickerSet =
            StickerSet.unsafeDecodeFull(stream)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeStickerPosition) return false

        if (sticker != other.sticker) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int =
            31 *
                    sticker.hashCode() +
                    position.hashCode()

    override fun toString(): String =
            "ChangeStickerPosition(sticker=$sticker, position=$position)"

    companion object : TlMessageDecoder<ChangeStickerPosition> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData):
                ChangeStickerPosition = ChangeStickerPosition(
                sticker = InputDocument.unsafeDecodeFull(stream),
                position = stream.readInt32(true))

        override val constructor: Int = 0xFFB6D4CA.toInt()
    }
}
