/*
 * Models an embedded post page block and converts it to and from the serialized stream. encodeBody
 * writes url, the two ids, author, date, a vector of nested blocks and the caption. The
 * companion's unsafeDecodeBody reads them back in exactly that order, and encodedSize must add up
 * the same fields, so all three change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

import java.io.IOException

data class PageBlockEmbedPost(
    val url: String,
    val webpageId: Long,
    val authorPhotoId: Long,
    val author: String,
    val date: Int,
    val blocks: ArrayList<out TlMessage>,
    val caption: PageCaption
) : PageBlock {

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(url)
        stream.writeInt64(webpageId)
        stream.writeInt64(authorPhotoId)
        stream.writeString(author)
        stream.writeInt32(date)
        // vector constructor
        stream.writeInt32(481674261)
        stream.writeInt32(blocks.size)
        for (block in blocks) {
            block.encodeFull(stream)
        }
        caption.encodeFull(stream)
    }

    override val encodedSize: Int
        get() {
            var size = 0
            // string body plus length prefix and padding
            var urlSize = TlString.encodedSize(url)
            urlSize += if (urlSize < 254) 1 else 4
            val urlRemainder = urlSize and 3
            size += urlSize + if (urlRemainder == 0) 0 else 4 - urlRemainder
            // constructor, webpageId and authorPhotoId
            size += 20
            var authorSize = TlString.encodedSize(author)
            authorSize += if (authorSize < 254) 1 else 4
            val authorRemainder = authorSize and 3
            size += authorSize + if (authorRemainder == 0) 0 else 4 - authorRemainder
            // date
            size += 4
            // vector constructor and count
            size += 8
            for (block in blocks) {
                size += block.encodedSize
            }
            size += caption.encodedSize
            return size
        }

    override val constructor: Int
        get() = PageBlockEmbedPost.constructor

    companion object : TlMessageDecoder<PageBlockEmbedPost> {
        override val constructor: Int = -229005301

        @Throws(UnknownConstructor::class, IOException::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockEmbedPost {
            val url = stream.readString(true)
            val webpageId = stream.readInt64(true)
            val authorPhotoId = stream.readInt64(true)
            val author = stream.readString(true)
            val date = stream.readInt32(true)
            // Elements are decoded through PageBlock's decoder with unsafeDecodeFull, so each can
            // be any block type rather than one fixed type.
            val decoder = PageBlock as TlDecoder<*>
            val vectorConstructor = stream.readInt32(true)
            // A mismatch stops decoding with UnknownConstructor, reporting the read value as
            // unsigned along with the one value expected.
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            // A negative count is rejected before any element is read; a zero count yields an
            // empty list and decoding moves straight on to the caption.
            if (count < 0) {
                throw IOException("Invalid vector size: $count")
            }
            val blocks = ArrayList<TlMessage>()
            for (i in 0 until count) {
                blocks.add(decoder.unsafeDecodeFull(stream) as TlMessage)
            }
            val caption = PageCaption.unsafeDecodeFull(stream) as PageCaption
            // The !! assertions turn a null string read into a NullPointerException instead of
            // building the object.
            return PageBlockEmbedPost(
                url!!,
                webpageId,
                authorPhotoId,
                author!!,
                date,
                blocks,
                caption
            )
        }
    }
}
