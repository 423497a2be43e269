/*
 * Encodes a link preview as a flags word, four fixed fields and up to thirteen optional ones, each
 * optional field gated by its flag bit. encodeBody derives the bits from nullity, then writes the
 * fixed fields followed by the optional ones in one order. unsafeDecodeBody reads the same order
 * and takes an optional field only when its bit is set. embedUrl with embedType, and embedWidth
 * with embedHeight, travel as pairs under a shared bit.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlVector
import com.mimezo.tgnet.AbstractSerializedData

/**
 * A link preview: type bit 0, siteName bit 1, title bit 2, description bit 3, photo bit 4, embedUrl and embedType bit 5, embedWidth and embedHeight bit 6, duration bit 7, author bit 8, document bit 9, attributes bit 12.
 */
data class WebPageItem(
    val id: Long,
    val url: String,
    val displayUrl: String,
    val hash: Int,
    val type: String?,
    val siteName: String?,
    val title: String?,
    val description: String?,
    val photo: Photo?,
    val embedUrl: String?,
    val embedType: String?,
    val embedWidth: Int?,
    val embedHeight: Int?,
    val duration: Int?,
    val author: String?,
    val document: Document?,
    val attributes: List<WebPageAttribute>?,
) : WebPage {
    override val constructor: Int get() = Companion.constructor

    /**
     * Counts constructor 4, flags 4, id 8, the two URL strings and hash 4 before the optional
     * fields. attributes add 8 bytes of vector framing plus each element, so an empty but non-null
     * list still costs 8.
     */
    override val encodedSize: Int
        get() = 4 +
            4 +
            8 +
            Tl.bytesEncodedSize(url) +
            Tl.bytesEncodedSize(displayUrl) +
            4 +
            (type?.let { Tl.bytesEncodedSize(it) } ?: 0) +
            (siteName?.let { Tl.bytesEncodedSize(it) } ?: 0) +
            (title?.let { Tl.bytesEncodedSize(it) } ?: 0) +
            (description?.let { Tl.bytesEncodedSize(it) } ?: 0) +
            (photo?.let { it.encodedSize } ?: 0) +
            (if (embedUrl != null && embedType != null) Tl.bytesEncodedSize(embedUrl!!) else 0) +
            (if (embedUrl != null && embedType != null) Tl.bytesEncodedSize(embedType!!) else 0) +
            (if (embedWidth != null && embedHeight != null) 4 else 0) +
            (if (embedWidth != null && embedHeight != null) 4 else 0) +
            (duration?.let { 4 } ?: 0) +
            (author?.let { Tl.bytesEncodedSize(it) } ?: 0) +
            (document?.let { it.encodedSize } ?: 0) +
            (attributes?.let { 8 + it.sumOf { it.encodedSize } } ?: 0)

    override fun encodeBody(stream: AbstractSerializedData) {
        // Bits 0 to 9 and 12 are used, and bits 10 and 11 are never set here. A preview with only
        // title and photo gives 4 or 16, that is 20.
        stream.writeInt32((if (type != null) 1 else 0) or
            (if (siteName != null) 2 else 0) or
            (if (title != null) 4 else 0) or
            (if (description != null) 8 else 0) or
            (if (photo != null) 16 else 0) or
            (if (embedUrl != null && embedType != null) 32 else 0) or
            (if (embedWidth != null && embedHeight != null) 64 else 0) or
            (if (duration != null) 128 else 0) or
            (if (author != null) 256 else 0) or
            (if (document != null) 512 else 0) or
            (if (attributes != null) 4096 else 0))
        // The fixed fields come right after flags, in the order unsafeDecodeBody reads them.
        stream.writeInt64(id)
        stream.writeString(url)
        stream.writeString(displayUrl)
        stream.writeInt32(hash)
        type?.let { stream.writeString(it) }
        siteName?.let { stream.writeString(it) }
        title?.let { stream.writeString(it) }
        description?.let { stream.writeString(it) }
        photo?.let { it.encodeFull(stream) }
        // Written only when both embedUrl and embedType are non-null, matching bit 5; if just one
        // is given, neither is sent.
        if (embedUrl != null && embedType != null) stream.writeString(embedUrl!!)
        if (embedUrl != null && embedType != null) stream.writeString(embedType!!)
        // The same pairing applies to width and height under bit 6.
        if (embedWidth != null && embedHeight != null) stream.writeInt32(embedWidth!!)
        if (embedWidth != null && embedHeight != null) stream.writeInt32(embedHeight!!)
        duration?.let { stream.writeInt32(it) }
        author?.let { stream.writeString(it) }
        document?.let { it.encodeFull(stream) }
        // Written last; a non-null empty list still sets bit 12 and emits an empty vector.
        attributes?.let { TlVector.encodeBox(stream, it) { it.encodeFull(stream) } }
    }

    companion object : TlMessageDecoder<WebPageItem> {
        override val constructor: Int = 419329742

        override fun unsafeDecodeBody(stream: AbstractSerializedData): WebPageItem {
            // The flags are read first because every optional read below tests them.
            val flags = stream.readInt32(true)
            val id = stream.readInt64(true)
            val url = stream.readString(true)
            val displayUrl = stream.readString(true)
            val hash = stream.readInt32(true)
            val type = if ((flags and 1) != 0) stream.readString(true) else null
            val siteName = if ((flags and 2) != 0) stream.readString(true) else null
            val title = if ((flags and 4) != 0) stream.readString(true) else null
            val description = if ((flags and 8) != 0) stream.readString(true) else null
            val photo = if ((flags and 16) != 0) Photo.unsafeDecodeFull(stream) else null
            // Bit 5 gates both embed strings, so a decoded item has both or neither; the same
            // holds for width and height under bit 6.
            val embedUrl = if ((flags and 32) != 0) stream.readString(true) else null
            val embedType = if ((flags and 32) != 0) stream.readString(true) else null
            val embedWidth = if ((flags and 64) != 0) stream.readInt32(true) else null
            val embedHeight = if ((flags and 64) != 0) stream.readInt32(true) else null
            val duration = if ((flags and 128) != 0) stream.readInt32(true) else null
            val author = if ((flags and 256) != 0) stream.readString(true) else null
            val document = if ((flags and 512) != 0) Document.unsafeDecodeFull(stream) else null
            // Read only under bit 12, as the final field; bits 10 and 11 are not tested, so their
            // values do not affect decoding.
            val attributes = if ((flags and 4096) != 0) TlVector.decodeBox(stream) { WebPageAttribute.unsafeDecodeFull(stream) } else null
            return WebPageItem(id, url, displayUrl, hash, type, siteName, title, description, photo, embedUrl, embedType, embedWidth, embedHeight, duration, author, document, attributes)
        }
    }
}
