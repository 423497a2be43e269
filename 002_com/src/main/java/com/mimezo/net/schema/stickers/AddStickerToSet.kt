/*
 * Builds a request that pairs a sticker set reference with one sticker item and decodes its reply
 * as a StickerSet. encodeBody writes the set and then the item, each with encodeFull. The
 * companion's unsafeDecodeBody reads them back in that same order, so the two must stay in step.
 * Equality, hashing and toString use just these two fields.
 */
package com.mimezo.net.schema.stickers

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputStickerSet
import com.mimezo.net.schema.InputStickerSetItem
import com.mimezo.net.schema.messages.StickerSet
import com.mimezo.tgnet.AbstractSerializedData

class AddStickerToSet: TlFunctionSingleton {
    constructor(
        stickerset: InputStickerSet,
        sticker: InputStickerSetItem,
    ) : super() {
        this.stickerset = stickerset
        this.sticker = sticker
    }

    lateinit var stickerset: InputStickerSet
    lateinit var sticker: InputStickerSetItem

    override val constructor: Int = Companion.constructor

    /**
     * The size is both nested objects' sizes plus 4 bytes, the width of this class's Int
     * constructor.
     */
    override val encodedSize: Int
        get() = 0 + (stickerset.encodedSize) + (sticker.encodedSize) + 4

    override fun encodeBody(stream: AbstractSerializedData) {
        stickerset.encodeFull(stream)

        sticker.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): StickerSet =
            StickerSet.unsafeDecodeFull(stream)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddStickerToSet) return false

        if (stickerset != other.stickerset) return false
        if (sticker != other.sticker) return false

        return true
    }

    /**
     * Gives 31 times the set's hash plus the item's hash, built from the same two fields that
     * equals compares.
     */
    override fun hashCode(): Int =
            31 *
                    stickerset.hashCode() +
                    sticker.hashCode()

    override fun toString(): String =
            "AddStickerToSet(stickerset=$stickerset, sticker=$sticker)"

    companion object : TlMessageDecoder<AddStickerToSet> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): AddStickerToSet =
                AddStickerToSet(
                        stickerset = InputStickerSet.unsafeDecodeFull(stream),
                        sticker = InputStickerSetItem.unsafeDecodeFull(stream))

        override val constructor: Int = 0x8653FEBE.toInt()
    }
}
