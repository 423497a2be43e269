/*
 * Sticker attribute made of a flags word, the alt string, a nested sticker set and optional mask
 * coordinates, serialized in that order. The flags word packs the mask boolean and whether
 * maskCoords follows, so encodeBody, encodedSize and the companion decoder must agree on both bit
 * positions and on the field order. Defaults give an empty alt and InputStickerSetNull.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class DocumentAttributeSticker(

    var mask: Boolean = false,

    var alt: String = "",

    var stickerset: InputStickerSet = InputStickerSetNull,

    var maskCoords: MaskCoords? = null): DocumentAttribute {
    override fun encodeBody(stream: AbstractSerializedData) {
        // Copying the var properties into locals lets maskCoords be smart-cast at the final write
        // and keeps the flags and the written body based on the same values.
        val alt = this.alt
        val stickerset = this.stickerset
        val maskCoords = this.maskCoords
        val isMaskCoordsPresent = maskCoords != null

        run {
            var flags = 0
            // Bit 1 carries mask and bit 0 marks maskCoords present; for example, mask true with
            // coords gives flags 3, and mask alone gives 2.
            if (mask) flags = flags or (1 shl 1)
            if (isMaskCoordsPresent) flags = flags or (1 shl 0)

            stream.writeInt32(flags)
        }

        stream.writeString(alt)
        stickerset.encodeFull(stream)
        // Written only when present, matching bit 0, so the decoder knows whether to read it.
        if (maskCoords != null) maskCoords.encodeFull(stream)

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentAttributeSticker) return false

        if (mask != other.mask) return false
        if (alt != other.alt) return false
        if (stickerset != other.stickerset) return false
        if (maskCoords != other.maskCoords) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mask.hashCode()
        result = 31 * result + alt.hashCode()
        result = 31 * result + stickerset.hashCode()
        // maskCoords may be null, in which case Kotlin's nullable hashCode yields 0.
        result = 31 * result + maskCoords.hashCode()
        return result
    }

    override fun toString(): String {
        return "DocumentAttributeSticker(" +
                "mask=$mask, " +
                "alt=$alt, " +
                "stickerset=$stickerset, " +
                "maskCoords=$maskCoords" +
                ")"
    }

    override val constructor get() = 1662637586

    override val encodedSize: Int get() {
        var bodySize = 0

        bodySize += 4 // flags

        bodySize += run { // alt: string
            // length prefix is 1 byte for short strings, 4 bytes otherwise
            var size = TlString.encodedSize(alt)
            // The length is then padded up to a multiple of 4: a 5-byte payload becomes 6 with its
            // prefix and rounds to 8, while a 300-byte one becomes 304, already aligned.
            size += if (size < 254) 1 else 4
            val rem = size and 3
            size + if (rem == 0) 0 else 4 - rem
        }
        bodySize += stickerset.encodedSize // stickerset: InputStickerSet
        // Counted only when non-null, which is the same case in which encodeBody writes it.
        bodySize += maskCoords?.encodedSize ?: 0 // maskCoords: MaskCoords

        // Body plus 4 more bytes, as in the other attributes.
        return bodySize + 4
    }

    companion object: TlMessageDecoder<DocumentAttributeSticker> {
        override val constructor get() = 1662637586

        override fun unsafeDecodeBody(stream: AbstractSerializedData): DocumentAttributeSticker {
            @Suppress("UNUSED_VARIABLE")
            var flags = 0

            val mask: Boolean
            val isMaskCoordsPresent: Boolean

            run {
                flags = stream.readInt32(true)

                mask = flags and (1 shl 1) != 0
                isMaskCoordsPresent = flags and (1 shl 0) != 0
            }

            val alt = stream.readString(true) // alt: string
            val stickerset = InputStickerSet.unsafeDecodeFull(stream) // stickerset: InputStickerSet
            // Read only when flag bit 0 was set; reading it otherwise would consume bytes that
            // belong to whatever follows in the stream.
            val maskCoords = if (isMaskCoordsPresent) { // maskCoords: MaskCoords
                MaskCoords.unsafeDecodeFull(stream)
            } else null

            return DocumentAttributeSticker(
                mask,
                alt,
                stickerset,
                maskCoords
            )
        }
    }
}
