/*
 * Wraps one installed sticker set as an update, encoding and decoding it with its constructor in
 * front. The field uses the messages-package StickerSet, spelled out by full name because a
 * different StickerSet type lives in this package.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * An update that a sticker set was installed: the set with its packs and documents.
 */
data class UpdateNewStickerSet(
    val stickerset: com.mimezo.net.schema.messages.StickerSet,
) : Update {
    override val constructor: Int get() = Companion.constructor

    /**
     * 4 for this wrapper's constructor plus the set's own size.
     */
    override val encodedSize: Int
        get() = 4 +
            stickerset.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        stickerset.encodeFull(stream)
    }

    companion object : TlMessageDecoder<UpdateNewStickerSet> {
        override val constructor: Int = 1753886890

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateNewStickerSet {
            val stickerset = com.mimezo.net.schema.messages.StickerSet.unsafeDecodeFull(stream)
            return UpdateNewStickerSet(stickerset)
        }
    }
}
