/*
 * Encodes wallpaper display options as a flags word followed by optional 32-bit values. blur and
 * motion exist only as flag bits and add no bytes, while each colour, intensity and rotation is
 * written only when present. encodeBody and unsafeDecodeBody walk the values in one fixed order:
 * backgroundColor, secondBackgroundColor, third, fourth, intensity, rotation.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Wallpaper settings: blur bit 1, motion bit 2; backgroundColor bit 0, intensity bit 3, secondBackgroundColor and rotation bit 4, thirdBackgroundColor bit 5, fourthBackgroundColor bit 6.
 */
data class WallPaperSettings(
    val blur: Boolean,
    val motion: Boolean,
    val backgroundColor: Int?,
    val secondBackgroundColor: Int?,
    val thirdBackgroundColor: Int?,
    val fourthBackgroundColor: Int?,
    val intensity: Int?,
    val rotation: Int?,
) : TlType {
    override val constructor: Int get() = Companion.constructor

    /**
     * Constructor 4 and flags 4, then 4 for each value written; for example, backgroundColor and
     * intensity alone give 16 bytes.
     */
    override val encodedSize: Int
        get() = 4 +
            4 +
            (backgroundColor?.let { 4 } ?: 0) +
            (if (secondBackgroundColor != null && rotation != null) 4 else 0) +
            (thirdBackgroundColor?.let { 4 } ?: 0) +
            (fourthBackgroundColor?.let { 4 } ?: 0) +
            (intensity?.let { 4 } ?: 0) +
            (if (secondBackgroundColor != null && rotation != null) 4 else 0)

    override fun encodeBody(stream: AbstractSerializedData) {
        // blur and motion map to bits 1 and 2 whatever the optional values are. Bit 4 stands for
        // the pair secondBackgroundColor and rotation and is set only when both are non-null, so
        // if only one of them is set, neither is written.
        stream.writeInt32((if (blur) 2 else 0) or
            (if (motion) 4 else 0) or
            (if (backgroundColor != null) 1 else 0) or
            (if (secondBackgroundColor != null && rotation != null) 16 else 0) or
            (if (thirdBackgroundColor != null) 32 else 0) or
            (if (fourthBackgroundColor != null) 64 else 0) or
            (if (intensity != null) 8 else 0))
        backgroundColor?.let { stream.writeInt32(it) }
        // The second colour goes right after the first, while rotation comes last;
        // unsafeDecodeBody keeps this split order.
        if (secondBackgroundColor != null && rotation != null) stream.writeInt32(secondBackgroundColor!!)
        thirdBackgroundColor?.let { stream.writeInt32(it) }
        fourthBackgroundColor?.let { stream.writeInt32(it) }
        intensity?.let { stream.writeInt32(it) }
        if (secondBackgroundColor != null && rotation != null) stream.writeInt32(rotation!!)
    }

    companion object : TlMessageDecoder<WallPaperSettings> {
        override val constructor: Int = 499236004

        override fun unsafeDecodeBody(stream: AbstractSerializedData): WallPaperSettings {
            val flags = stream.readInt32(true)
            val backgroundColor = if ((flags and 1) != 0) stream.readInt32(true) else null
            // Bit 4 gates both this read and the rotation read below, so a stream with bit 4 set
            // always yields both values.
            val secondBackgroundColor = if ((flags and 16) != 0) stream.readInt32(true) else null
            val thirdBackgroundColor = if ((flags and 32) != 0) stream.readInt32(true) else null
            val fourthBackgroundColor = if ((flags and 64) != 0) stream.readInt32(true) else null
            val intensity = if ((flags and 8) != 0) stream.readInt32(true) else null
            val rotation = if ((flags and 16) != 0) stream.readInt32(true) else null
            return WallPaperSettings(blur = (flags and 2) != 0, motion = (flags and 4) != 0, backgroundColor = backgroundColor, secondBackgroundColor = secondBackgroundColor, thirdBackgroundColor = thirdBackgroundColor, fourthBackgroundColor = fourthBackgroundColor, intensity = intensity, rotation = rotation)
        }
    }
}
