/*
 * Holds a wallpaper that has a file (id, access hash, slug, nested Document and optional
 * WallPaperSettings) and moves it through a binary stream. encodeBody packs the four booleans and
 * whether settings exist into one flags word, then writes id, access hash, slug, document and
 * settings. The companion decoder reads them back in that order, and encodedSize sums the same
 * pieces. The booleans take no bytes of their own, only flag bits.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class WallPaperItem(
    val id: Long,
    val creator: Boolean,
    val default: Boolean,
    val pattern: Boolean,
    val dark: Boolean,
    val accessHash: Long,
    val slug: String,
    val document: Document,
    val settings: WallPaperSettings?
) : WallPaper {
    override val constructor: Int = -1539849235

    override val encodedSize: Int get() {
        val tl = Tl
        val l0 = (settings?.encodedSize ?: 0)
        // The 24 fixed bytes cover the 8-byte id and access hash plus two 4-byte words, one of
        // them the flags word; the slug adds its prefixed length aligned to 4 bytes, so a 10-byte
        // slug costs 11, rounded up to 12.
        val l1 = 24 + /*flags*/
                (slug?.let {
                    val s = TlString.encodedSize(it)
                    (s + (if (s < 254) 1 else 4)).let {
                        it + ((if(it.and(3) == 0) 0 else 4 - it.and(3)))
                    }
                } ?: 0)
        val l2 = l1 +
                (document?.encodedSize ?: 0)
        return l0 + l2
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Flag bits are creator 1, default 2, settings present 4, pattern 8 and dark 16; a default
        // dark item with settings writes 2+16+4 = 22.
        val flags = (
                (if (creator) 1 else 0) +
                        (if (default) 2 else 0) +
                        (if (pattern) 8 else 0) +
                        (if (dark) 16 else 0) +
                        (if (settings != null) 4 else 0)
                ).also { stream.writeInt32(it) }

        stream.writeInt64(id)
        stream.writeInt64(accessHash)
        stream.writeString(slug)
        // Nested values use encodeFull, which decoding matches with unsafeDecodeFull, while this
        // type's own fields go through encodeBody.
        document.encodeFull(stream)
        // Settings are written only when bit 0x4 is set, which happens exactly when settings is
        // non-null.
        if (0 != (flags.and(0x4))) settings!!.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WallPaperItem) return false

        if (id != other.id) return false
        if (creator != other.creator) return false
        if (default != other.default) return false
        if (pattern != other.pattern) return false
        if (dark != other.dark) return false
        if (accessHash != other.accessHash) return false
        if (slug != other.slug) return false
        if (document != other.document) return false
        if (settings != other.settings) return false
        return true
    }

    /**
     * Folds each field with multiplier 31, counting null settings as 0, so objects that are equal
     * under equals get the same hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + creator.hashCode()
        result = 31 * result + default.hashCode()
        result = 31 * result + pattern.hashCode()
        result = 31 * result + dark.hashCode()
        result = 31 * result + accessHash.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + document.hashCode()
        result = 31 * result + (settings?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "WallPaperItem" +
            "(" +
            "${"id" + "=" + id}" + ", " +
            "${"creator" + "=" + creator}" + ", " +
            "${"default" + "=" + default}" + ", " +
            "${"pattern" + "=" + pattern}" + ", " +
            "${"dark" + "=" + dark}" + ", " +
            "${"accessHash" + "=" + accessHash}" + ", " +
            "${"slug" + "=" + slug}" + ", " +
            "${"document" + "=" + document}" + ", " +
            "${"settings" + "=" + settings}" +
            ")"

    companion object : TlMessageDecoder<WallPaperItem> {
        override val constructor: Int = -1539849235

        override fun unsafeDecodeBody(stream: AbstractSerializedData): WallPaperItem {
            val flags = stream.readInt32(true)
            val id: Long
            val creator: Boolean
            val default: Boolean
            val pattern: Boolean
            val dark: Boolean
            val accessHash: Long
            val slug: String?
            val document: Document
            val settings: WallPaperSettings?
            val tl =
                Tl
            // The booleans come from the flags word alone, before any more bytes are read; a flags
            // value of 22 gives default and dark true, creator and pattern false.
            creator = (flags.and(0x1)) != 0
            default = (flags.and(0x2)) != 0
            pattern = (flags.and(0x8)) != 0
            dark = (flags.and(0x10)) != 0
            id = stream.readInt64(true)
            accessHash = stream.readInt64(true)
            slug = stream.readString(true)
            document = Document.unsafeDecodeFull(stream) as Document
            // Without bit 0x4 nothing follows the document, and settings stays null.
            if (0 != (flags.and(0x4))) settings = WallPaperSettings.unsafeDecodeFull(stream) as WallPaperSettings
            else settings = null
            return WallPaperItem(
                id, creator, default, pattern, dark, accessHash, slug!!, document, settings
            )
        }
    }
}
