/*
 * Represents the admin-log action in which a channel's sticker set changed, holding the previous
 * and the new InputStickerSet. Each set is written in full through encodeFull, previous then new.
 * The companion decoder rebuilds the object by decoding two InputStickerSet values in that order.
 * equals and hashCode compare both fields, so two instances with equal sets count as the same
 * action.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class ChannelAdminLogEventActionChangeStickerSet(
    var prevStickerset: InputStickerSet,
    var newStickerset: InputStickerSet,
) : ChannelAdminLogEventAction {
    override val constructor: Int = -1312568665

    override val encodedSize: Int get() = prevStickerset.encodedSize + 4 + newStickerset.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        prevStickerset.encodeFull(stream)
        newStickerset.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is ChannelAdminLogEventActionChangeStickerSet -> false
            prevStickerset != other.prevStickerset -> false
            newStickerset != other.newStickerset -> false
            else -> true
        }

    /**
     * Combines the two hashes as 31 * prev + new, so swapping the two sets usually gives a
     * different hash while equal objects still hash alike.
     */
    override fun hashCode(): Int {
        var r = prevStickerset.hashCode()
        r = 31 * r + newStickerset.hashCode()
        return r
    }

    override fun toString(): String = "ChannelAdminLogEventActionChangeStickerSet(prevStickerset=$prevStickerset, newStickerset=$newStickerset)"

    companion object : TlMessageDecoder<ChannelAdminLogEventActionChangeStickerSet> {
        override val constructor = -1312568665

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelAdminLogEventActionChangeStickerSet =
            ChannelAdminLogEventActionChangeStickerSet(
                prevStickerset = InputStickerSet.unsafeDecodeFull(stream),
                newStickerset = InputStickerSet.unsafeDecodeFull(stream),
            )
    }
}
