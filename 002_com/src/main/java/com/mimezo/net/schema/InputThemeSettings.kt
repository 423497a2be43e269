/*
 * Describes theme settings as a flags word, then a base theme and an accent color, then optional
 * parts whose presence is shown by flag bits. encodeBody derives the flags from which fields are
 * set. encodedSize follows the same layout to predict the byte count. The companion decoder reads
 * the flags first and then each part in the same order. Any change to the write order must be
 * matched in both the decoder and the size calculation, or the stream falls out of step.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

data class InputThemeSettings(
    var messageColorsAnimated: Boolean,
    var baseTheme: BaseTheme,
    var accentColor: Int,
    var outboxAccentColor: Int?,
    var messageColors: ArrayList<Int>?,
    var wallpaper: InputWallPaper?,
    var wallpaperSettings: WallPaperSettings?
) : TlType, TlMessage {
    override fun encodeBody(stream: AbstractSerializedData) {
        // The wallpaper and its settings travel together under bit 2. If only one of them is set,
        // neither is written and the bit stays clear.
        val hasWallpaper = wallpaper != null && wallpaperSettings != null
        val hasOutboxAccentColor = outboxAccentColor != null
        val hasMessageColors = messageColors != null
        // Bit 1 marks message colors, bit 2 the wallpaper pair, bit 4 the animated flag and bit 8
        // the outbox accent. For example, animated colors plus an outbox accent give 1 or 4 or 8 =
        // 13.
        stream.writeInt32((if (hasWallpaper) 2 else 0) or (if (messageColorsAnimated) 4 else 0) or (if (hasOutboxAccentColor) 8 else 0) or (if (hasMessageColors) 1 else 0))
        baseTheme.encodeFull(stream)
        stream.writeInt32(accentColor)
        if (hasOutboxAccentColor) stream.writeInt32(outboxAccentColor!!)
        if (hasMessageColors) {
            val colors = messageColors!!
            // vector constructor, item count, then the items
            stream.writeInt32(481674261)
            stream.writeInt32(colors.size)
            for (color in colors) stream.writeInt32(color)
        }
        if (hasWallpaper) wallpaper!!.encodeFull(stream)
        if (hasWallpaper) wallpaperSettings!!.encodeFull(stream)
    }

    // constructor id and flags, base theme, accent color, then the optional parts
    override val encodedSize
        get() = Int.SIZE_BYTES + Int.SIZE_BYTES + (baseTheme?.encodedSize ?: 0) +
                Int.SIZE_BYTES + outboxAccentColor.let { if (it != null) Int.SIZE_BYTES else 0 } +
                messageColors.let { if (it == null) 0 else 8 + it.size * Int.SIZE_BYTES } +
                wallpaper.let { paper ->
                    if (paper != null && wallpaperSettings != null) paper.encodedSize + (wallpaperSettings?.encodedSize ?: 0) else 0
                }

    override val constructor get() = 0x8fde504f.toInt()

    companion object : TlMessageDecoder<InputThemeSettings> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputThemeSettings {
            // The flags word must be read first, since it decides which optional fields follow in
            // the stream.
            val flags = stream.readInt32(true)
            val messageColorsAnimated: Boolean = flags and 0x4 != 0
            val hasWallpaper = flags and 0x2 != 0
            val hasOutboxAccentColor = flags and 0x8 != 0
            val hasMessageColors = flags and 0x1 != 0
            return InputThemeSettings(
                /* messageColorsAnimated = */ messageColorsAnimated,
                /* baseTheme = */ BaseTheme.unsafeDecodeFull(stream),
                /* accentColor = */ stream.readInt32(true),
                /* outboxAccentColor = */ hasOutboxAccentColor.let { if (it) return@let stream.readInt32(
                    true
                ) else null
                },
                /* messageColors = */ hasMessageColors.let {
                    if (it) {
                        val vectorConstructor = stream.readInt32(true)
                        // Anything other than the vector constructor is rejected before the item
                        // count is trusted.
                        if (vectorConstructor != 481674261) {
                            throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
                        }
                        val count = stream.readInt32(true)
                        // A negative count is rejected, rather than being quietly treated as an
                        // empty list.
                        if (count < 0) {
                            throw IllegalArgumentException("negative vector size $count")
                        }
                        // Each element is a raw 32-bit int, read in the same order that encodeBody
                        // wrote the colors.
                        ArrayList<Int>().apply { repeat(count) { add(stream.readInt32(true)) } }
                    } else null
                },
                /* wallpaper = */ hasWallpaper.let {if (it) InputWallPaper.unsafeDecodeFull(stream) else null},
                /* wallpaperSettings = */ hasWallpaper.let {if (it) WallPaperSettings.unsafeDecodeFull(stream) else null}
            )
        }


        override val constructor get() = -1881255857
    }
}
