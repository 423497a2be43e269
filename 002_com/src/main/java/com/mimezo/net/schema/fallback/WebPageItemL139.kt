/*
 * WebPageItemL139 decodes a web page record, whose layout is identified by this object's
 * constructor id, into WebPageItem and does not encode it. After the flags int it reads four fixed
 * fields: id, url, display url and hash. Then come the optional fields gated by the flag bits, in
 * wire order, with absent ones left null. A page blob, when present, is consumed and dropped
 * before the attribute vector, so the reads stay in step with the bytes.
 */
package com.mimezo.net.schema.fallback

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Document
import com.mimezo.net.schema.Page
import com.mimezo.net.schema.Photo
import com.mimezo.net.schema.WebPageAttribute
import com.mimezo.net.schema.WebPageItem
import com.mimezo.tgnet.AbstractSerializedData

object WebPageItemL139 : TlMessageDecoder<WebPageItem> {
    override val constructor: Int get() = -392411726

    override fun unsafeDecodeBody(stream: AbstractSerializedData): WebPageItem {
        // Read first; the has-flags below only decide which later reads happen and are not stored
        // in the result.
        val flags = stream.readInt32(true)
        val hasType = (flags and 0x1) != 0
        val hasSiteName = (flags and 0x2) != 0
        val hasTitle = (flags and 0x4) != 0
        val hasDescription = (flags and 0x8) != 0
        val hasPhoto = (flags and 0x10) != 0
        val hasEmbedUrl = (flags and 0x20) != 0
        val hasEmbedSize = (flags and 0x40) != 0
        val hasDuration = (flags and 0x80) != 0
        val hasAuthor = (flags and 0x100) != 0
        val hasDocument = (flags and 0x200) != 0
        val id: Long = stream.readInt64(true)
        // The url and display url are always read, whatever the flags; both are forced non-null
        // when building the result, so a null from readString throws there.
        val url: String? = stream.readString(true)
        val displayUrl: String? = stream.readString(true)
        val hash: Int = stream.readInt32(true)
        val type1: String? = if (hasType) stream.readString(true) else null
        val siteName: String? = if (hasSiteName) stream.readString(true) else null
        val title: String? = if (hasTitle) stream.readString(true) else null
        val description: String? = if (hasDescription) stream.readString(true) else null
        val photo: Photo? = if (hasPhoto) Photo.unsafeDecodeFull(stream) else null
        val embedUrl: String? = if (hasEmbedUrl) stream.readString(true) else null
        // The embed type has no bit of its own and shares 0x20 with the embed url, so the two
        // strings are read together, url first.
        val embedType: String? = if (hasEmbedUrl) stream.readString(true) else null
        // One bit, 0x40, covers both dimensions: width is read first and then height.
        val embedWidth: Int? = if (hasEmbedSize) stream.readInt32(true) else null
        val embedHeight: Int? = if (hasEmbedSize) stream.readInt32(true) else null
        val duration: Int? = if (hasDuration) stream.readInt32(true) else null
        val author: String? = if (hasAuthor) stream.readString(true) else null
        val document: Document? = if (hasDocument) Document.unsafeDecodeFull(stream) else null
        // A cached page (bit 0x400) sits before the attributes; it is read to keep the stream
        // aligned, as WebPageItem has no field for it.
        if ((flags and 0x400) != 0) Page.unsafeDecodeFull(stream)
        // Attributes are gated by 0x1000 and come after the page, so they are read only once the
        // page bytes, if any, have been consumed.
        val attributes: List<WebPageAttribute>? = if ((flags and 0x1000) != 0) {
            val value0 = run {
                val vectorConstructor = stream.readInt32(true)
                // Same boxed-vector check as for other vectors: any id other than 481674261 aborts
                // with UnknownConstructor.
                if (vectorConstructor != 481674261) {
                    throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
                }
                // The count comes straight from the stream; zero or a negative value gives an
                // empty list rather than null, which differs from the null used when bit 0x1000 is
                // clear.
                val value0 = stream.readInt32(true)
                ArrayList<WebPageAttribute>().apply {
                    repeat(value0) { add(WebPageAttribute.unsafeDecodeFull(stream)) }
                }
            }
            value0
        } else null
        return WebPageItem(
            id = id,
            url = url!!,
            displayUrl = displayUrl!!,
            hash = hash,
            type = type1,
            siteName = siteName,
            title = title,
            description = description,
            photo = photo,
            embedUrl = embedUrl,
            embedType = embedType,
            embedWidth = embedWidth,
            embedHeight = embedHeight,
            duration = duration,
            author = author,
            document = document,
            attributes = attributes,
        )
    }
}
