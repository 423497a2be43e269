/*
 * Reads and writes theme settings in a flag-prefixed layout. The fields are a flags word, a
 * BaseTheme, and the accent colour, followed by the outbox accent colour, the colour vector and
 * the wallpaper, each present only when its bit is set. Bit 2 only records messageColorsAnimated
 * and adds no bytes. The decoder, encodeBody and encodedSize must keep this field order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

data class ThemeSettings(
    var messageColorsAnimated: Boolean,
    var baseTheme: BaseTheme,
    var accentColor: Int,
    var outboxAccentColor: Int?,
    var messageColors: ArrayList<Int>?,
    var wallpaper: WallPaper?
) : TlType, TlMessage {

    companion object : TlMessageDecoder<ThemeSettings> {
        override val constructor: Int
            get() = -94849324

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ThemeSettings {
            val flags = stream.readInt32(true)
            val messageColorsAnimated: Boolean = (flags and (1 shl 2)) != 0
            val hasOutboxAccentColor: Boolean = (flags and (1 shl 3)) != 0
            val hasMessageColors: Boolean = (flags and (1 shl 0)) != 0
            val hasWallpaper: Boolean = (flags and (1 shl 1)) != 0
            // BaseTheme has no flag bit, so it is always read, right after the flags word.
            val baseTheme: BaseTheme = BaseTheme.unsafeDecodeFull(stream)
            val accentColor: Int; accentColor = stream.readInt32(true)
            val outboxAccentColor: Int?; if (hasOutboxAccentColor) {
                outboxAccentColor = stream.readInt32(true)
            } else {
                outboxAccentColor = null
            }
            val messageColors: ArrayList<Int>?; if (hasMessageColors) {
                // vector constructor
                val vectorConstructor = stream.readInt32(true)
                // Colours form a bare-int vector: a vector constructor word and a count, then raw
                // 32-bit values with no per-element constructor.
                if (vectorConstructor != 481674261) {
                    throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
                }
                val count = stream.readInt32(true)
                val list = ArrayList<Int>()
                // A count of zero or less yields an empty list.
                for (index in 0 until count) {
                    list.add(stream.readInt32(true))
                }
                messageColors = list
            } else {
                messageColors = null
            }
            val wallpaper: WallPaper?; if (hasWallpaper) {
                wallpaper = WallPaper.unsafeDecodeFull(stream)
            } else {
                wallpaper = null
            }
            return ThemeSettings(messageColorsAnimated, baseTheme, accentColor, outboxAccentColor, messageColors, wallpaper)
        }
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        var flags = 0
        if (messageColorsAnimated)
            flags = flags or (1 shl 2)
        if (outboxAccentColor != null)
            flags = flags or (1 shl 3)
        // An empty messageColors list still sets bit 0 and is written as a zero-length vector.
        if (messageColors != null)
            flags = flags or (1 shl 0)
        if (wallpaper != null)
            flags = flags or (1 shl 1)
        stream.writeInt32(flags)
        baseTheme.encodeFull(stream)
        stream.writeInt32(accentColor)
        outboxAccentColor?.let {
            stream.writeInt32(it)
        }
        messageColors?.let {
            // vector constructor
            stream.writeInt32(481674261)
            stream.writeInt32(it.size)
            for (i in it) {
                stream.writeInt32(i)
            }
        }
        wallpaper?.let {
            it.encodeFull(stream)
        }
    }

    override val constructor: Int get() {
        return -94849324
    }

    override val encodedSize: Int get() {
        var size: Int = 0
        // constructor
        size += 4
        // This 4 is the flags word, which follows the constructor word counted above.
        size += 4
        size += baseTheme.encodedSize
        size += 4
        size += outboxAccentColor?.let { 4 } ?: run { 0 }
        // The vector header plus 4 bytes per colour: three colours give 8 + 3 * 4 = 20 bytes.
        size += messageColors?.let { 8 + it.size * 4 } ?: run { 0 }
        // The wallpaper adds its own encodedSize only when it is present.
        size += wallpaper?.encodedSize ?: 0
        return size
    }
}
