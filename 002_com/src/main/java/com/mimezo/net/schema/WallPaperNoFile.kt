/*
 * Holds a wallpaper without a file (just an id, two booleans and optional WallPaperSettings) and
 * moves it through a binary stream. The flags word packs default (2), dark (16) and settings
 * presence (4). It is followed by the 8-byte id and, when bit 0x4 is set, the settings. The
 * companion decoder reads them back in that order.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class WallPaperNoFile(
    val id: Long,
    val default: Boolean,
    val dark: Boolean,
    val settings: WallPaperSettings?
) : WallPaper {
    override val constructor: Int = -528465642

    override val encodedSize: Int get() {
        val tl = Tl
        val l0 = (settings?.encodedSize ?: 0)
        // The 16 fixed bytes are the 8-byte id plus two 4-byte words, one being the flags word;
        // settings, when present, add their own encoded size.
        val l1 = 16 +
                0
        return l0 + l1
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Uses the same bit values as WallPaperItem but never sets bits 1 or 8; default and dark
        // with no settings give 18.
        val flags = (
                (if (default) 2 else 0) +
                        (if (dark) 16 else 0) +
                        (if (settings != null) 4 else 0)
                ).also { stream.writeInt32(it) }

        stream.writeInt64(id)
        if (0 != (flags.and(0x4))) settings!!.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WallPaperNoFile) return false

        if (id != other.id) return false
        if (default != other.default) return false
        if (dark != other.dark) return false
        if (settings != other.settings) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + default.hashCode()
        result = 31 * result + dark.hashCode()
        result = 31 * result + (settings?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "WallPaperNoFile" +
            "(" +
            "${"id" + "=" + id}" + ", " +
            "${"default" + "=" + default}" + ", " +
            "${"dark" + "=" + dark}" + ", " +
            "${"settings" + "=" + settings}" +
            ")"

    companion object : TlMessageDecoder<WallPaperNoFile> {
        override val constructor: Int = -528465642

        override fun unsafeDecodeBody(stream: AbstractSerializedData): WallPaperNoFile {
            val flags = stream.readInt32(true)
            val id: Long
            val default: Boolean
            val dark: Boolean
            val settings: WallPaperSettings?
            val tl =
                Tl
            // Both booleans come purely from the flags, so a flags value of 20 yields dark true,
            // default false, and settings present.
            default = (flags.and(0x2)) != 0
            dark = (flags.and(0x10)) != 0
            id = stream.readInt64(true)
            if (0 != (flags.and(0x4))) settings = WallPaperSettings.unsafeDecodeFull(stream) as WallPaperSettings
            else settings = null
            return WallPaperNoFile(
                id, default, dark, settings
            )
        }
    }
}
