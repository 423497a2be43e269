/*
 * Wraps a request that sets the thumbnail of a sticker set, and the reply is decoded as a
 * StickerSet. The body is the set reference followed by the thumbnail document. The companion
 * reads the two fields back in that same order, so swapping them on only one side would misread
 * the stream. equals and hashCode use both fields.
 */
package com.mimezo.net.schema.stickers

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputDocument
import com.mimezo.net.schema.InputStickerSet
import com.mimezo.net.schema.messages.StickerSet
import com.mimezo.tgnet.AbstractSerializedData

class SetStickerSetThumb(
    var stickerset: InputStickerSet,
    var thumb: InputDocument
) : TlFunctionSingleton {
    override fun encodeBody(stream: AbstractSerializedData) {
        stickerset.encodeFull(stream)
        thumb.encodeFull(stream)
    }

    /**
     * Counts 4 bytes beyond what encodeBody writes, plus each field's own encoded size.
     */
    override val encodedSize: Int get() = 4 +
            stickerset.encodedSize +
            thumb.encodedSize

    override fun toString(): String = "SetStickerSetThumb(" +
            "stickerset=$stickerset, " +
            "thumb=$thumb" + ")"

    override val constructor: Int get() = -1707717072

    override fun decodeResponse(stream: AbstractSerializedData): StickerSet =
        StickerSet.unsafeDecodeFull(stream)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetStickerSetThumb) return false
        if (stickerset != other.stickerset) return false
        if (thumb != other.thumb) return false
        return true
    }

    /**
     * Combines the two fields with the 31 multiplier, matching the fields equals compares.
     */
    override fun hashCode(): Int {
        var result = stickerset.hashCode()
        result = 31 * result + thumb.hashCode()
        return result
    }

    companion object : TlMessageDecoder<SetStickerSetThumb> {
        override val constructor: Int get() = -1707717072
        override fun unsafeDecodeBody(stream: AbstractSerializedData): SetStickerSetThumb {
            return SetStickerSetThumb(
                InputStickerSet.unsafeDecodeFull(stream),
                InputDocument.unsafeDecodeFull(stream)
            )
        }
    }
}
