/*
 * Serializes and parses a photo page block with a photo id, a caption, and an optional url and
 * webpage id. A flags word written first tells the decoder which optional fields follow.
 * encodedSize and encodeBody compute the flags the same way, and unsafeDecodeBody reads the fields
 * back in the order they were written.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public data class PageBlockPhoto(
    public val photoId: Long,
    public val caption: PageCaption,
    public val url: String?,
    public val webpageId: Long?,
) : PageBlock {

    override public val constructor: Int
        get() = 391759200

    override val encodedSize: Int get() {
        // Bit 1 stands for both url and webpageId. It is set only when both are non-null, and then
        // both are written and read together.
        val flags = when {
            (url != null && webpageId != null) -> 1 // url != null && webpageId != null
            else -> 0
        }
        var res = 0
        res += 4 // constructor
        res += 4 // flags
        res += 8 // photoId
        res += caption.encodedSize
        if ((flags and 1) != 0) {
            // length prefix, string bytes and padding
            var urlSize = TlString.encodedSize(url!!)
            urlSize += if (urlSize < 254) 1 else 4
            val rem = urlSize and 3
            res += urlSize + (if (rem == 0) 0 else 4 - rem)
        }
        if ((flags and 1) != 0) {
            res += 8 // webpageId
        }
        return res
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        val flags = when {
            (url != null && webpageId != null) -> 1 // url != null && webpageId != null
            else -> 0
        }
        stream.writeInt32(flags)
        stream.writeInt64(this@PageBlockPhoto.photoId)
        caption.encodeFull(stream)
        if ((flags and 1) != 0) {
            stream.writeString(url!!)
        }
        if ((flags and 1) != 0) {
            stream.writeInt64(this@PageBlockPhoto.webpageId!!)
        }
    }

    public companion object : TlMessageDecoder<PageBlockPhoto> {
        override public fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockPhoto {
            val flags = stream.readInt32(true)
            val hasUrl = (flags and 1) != 0
            val hasWebpageId = (flags and 1) != 0
            val photoId = stream.readInt64(true)
            val caption = PageCaption.unsafeDecodeFull(stream) as PageCaption
            val url = if (hasUrl) stream.readString(true) else null
            val webpageId = if (hasWebpageId) stream.readInt64(true) else null
            return PageBlockPhoto(photoId, caption, url, webpageId)
        }

        override val constructor: Int
            get() = 391759200
    }
}
