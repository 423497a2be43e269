/*
 * Builds, serializes and decodes a request that creates a sticker set, in a TL-style binary
 * layout. The layout is a flags word recording the three booleans and which optional fields are
 * present, then the user, title and short name, an optional thumb, a vector of sticker items and
 * an optional software string. encodeBody and the companion's unsafeDecodeBody must keep the same
 * field order and bit assignments, and encodedSize must add up the same pieces. The reply to this
 * request is decoded as a StickerSet.
 */
package com.mimezo.net.schema.stickers

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputDocument
import com.mimezo.net.schema.InputStickerSetItem
import com.mimezo.net.schema.InputUser
import com.mimezo.net.schema.messages.StickerSet
import com.mimezo.tgnet.AbstractSerializedData

class CreateStickerSet(
    var masks: Boolean,
    var animated: Boolean,
    var videos: Boolean,
    var userId: InputUser,
    var title: String,
    var shortName: String,
    var thumb: InputDocument?,
    var stickers: ArrayList<TlMessage>,
    var software: String?
) : TlFunctionSingleton {
    override fun encodeBody(stream: AbstractSerializedData) {
        // Bit layout: masks 1, animated 2, thumb present 4, software present 8, videos 16. For
        // example, masks plus software with nothing else gives 1 or 8 = 9. The presence bits come
        // from nullness, so they agree with the optional fields written below.
        stream.writeInt32((if (masks) 1 else 0) or
                (if (animated) 2 else 0) or
                (if (videos) 16 else 0) or
                (if (thumb != null) 4 else 0) or
                (if (software != null) 8 else 0)
        )
        userId.encodeFull(stream)
        stream.writeString(title)
        stream.writeString(shortName)
        if (thumb != null) {
            // The !! is needed because a mutable property cannot be smart-cast after its null
            // check.
            thumb!!.encodeFull(stream)
        }
        // vector constructor, element count, then the elements
        stream.writeInt32(481674261)
        stream.writeInt32(stickers.size)
        for (sticker in stickers) {
            sticker.encodeFull(stream)
        }
        if (software != null) {
            // Written after the whole sticker vector, so the decoder must read it last.
            stream.writeString(software!!)
        }
    }

    /**
     * Sums the pieces encodeBody writes plus one further 4-byte word. An absent thumb or software
     * adds 0, and each sticker adds its own encodedSize.
     */
    override val encodedSize: Int get() = 4 +
            4 +
            (thumb?.encodedSize ?: 0) +
            stringSize(software) +
            userId.encodedSize +
            stringSize(title) +
            stringSize(shortName) +
            4 +
            4 + stickers.sumOf { it.encodedSize }

    // Length prefix plus padded string bytes; 0 for an absent string.
    private fun stringSize(value: String?): Int {
        if (value == null) return 0
        var size = TlString.encodedSize(value)
        // Lengths under 254 take a one-byte prefix and longer ones take four bytes; the total is
        // then rounded up to a multiple of 4.
        size += if (size < 254) 1 else 4
        // Worked: a base of 5 becomes 6 with the prefix and is padded to 8. A base of 300 becomes
        // 304, already a multiple of 4, so nothing is added.
        val rest = size and 3
        return size + if (rest == 0) 0 else 4 - rest
    }

    override fun toString(): String = "CreateStickerSet(" +
            "masks=$masks, " +
            "animated=$animated, " +
            "videos=$videos, " +
            "userId=$userId, " +
            "title=$title, " +
            "shortName=$shortName, " +
            "thumb=$thumb, " +
            "stickers=$stickers, " +
            "software=$software" + ")"

    override val constructor: Int get() = -1876841625

    override fun decodeResponse(stream: AbstractSerializedData): StickerSet =
        StickerSet.unsafeDecodeFull(stream)

    /**
     * The stickers lists compare element by element and in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateStickerSet) return false
        if (masks != other.masks) return false
        if (animated != other.animated) return false
        if (videos != other.videos) return false
        if (userId != other.userId) return false
        if (title != other.title) return false
        if (shortName != other.shortName) return false
        if (thumb != other.thumb) return false
        if (stickers != other.stickers) return false
        if (software != other.software) return false
        return true
    }

    /**
     * Folds all nine properties with the 31 multiplier; an absent thumb or software counts as 0,
     * which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = masks.hashCode()
        result = 31 * result + animated.hashCode()
        result = 31 * result + videos.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + shortName.hashCode()
        result = 31 * result + (thumb?.hashCode() ?: 0)
        result = 31 * result + stickers.hashCode()
        result = 31 * result + (software?.hashCode() ?: 0)
        return result
    }

    companion object : TlMessageDecoder<CreateStickerSet> {
        override val constructor: Int get() = -1876841625
        override fun unsafeDecodeBody(stream: AbstractSerializedData): CreateStickerSet {
            // Flags come first and decide which optional fields follow, using the same bits
            // encodeBody sets.
            val flags = stream.readInt32(true)
            val masks = flags and 1 != 0
            val animated = flags and 2 != 0
            val videos = flags and 16 != 0
            val thumb = flags and 4 != 0
            val software = flags and 8 != 0
            val userId = InputUser.unsafeDecodeFull(stream)
            val title = stream.readString(true)
            val shortName = stream.readString(true)
            // Read between shortName and the vector to mirror the write order; reading it
            // elsewhere would shift every later field.
            val thumbDocument = if (thumb) InputDocument.unsafeDecodeFull(stream) else null
            // vector of InputStickerSetItem
            val header = stream.readInt32(true)
            if (header != 481674261) {
                // Any other header aborts decoding, reporting the value found and the one
                // expected.
                throw UnknownConstructor(header.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            // A negative count throws IllegalArgumentException; zero yields an empty list.
            require(count >= 0) { "Invalid vector size: $count" }
            val stickers = ArrayList<TlMessage>()
            for (i in 0 until count) {
                stickers.add(InputStickerSetItem.Companion.unsafeDecodeFull(stream))
            }
            val softwareValue = if (software) stream.readString(true) else null
            // title and shortName are non-null properties, so a null from readString throws
            // NullPointerException here.
            return CreateStickerSet(
                masks = masks,
                animated = animated,
                videos = videos,
                userId = userId,
                title = title!!,
                shortName = shortName!!,
                thumb = thumbDocument,
                stickers = stickers,
                software = softwareValue,
            )
        }
    }
}
