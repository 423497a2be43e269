/*
 * Encodes and decodes a media entry with an optional photo and an optional ttl, marked by bits 0
 * and 2 of a leading flags word; bit 1 is neither set nor read here. The reader must consume
 * flags, photo and ttl in the order the writer emits them.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class MessageMediaPhoto(
    var photo: Photo?,
    var ttlSeconds: Int?
) : MessageMedia {
    override val constructor: Int get() = 0x695150D7u.toInt()

    override val encodedSize: Int get() {
        val photo = this.photo
        // constructor id
        var size = 4
        // An absent photo adds nothing; with both a photo and a ttl the total is 12 plus the
        // photo's size.
        size += photo?.encodedSize ?: 0
        // flags, then the optional ttl
        size += 4 + (if (ttlSeconds != null) 4 else 0)
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        val photo = this.photo
        val ttlSeconds = this.ttlSeconds
        val flags = (if (photo != null) 1 shl 0 else 0) or (if (ttlSeconds != null) 1 shl 2 else 0)
        stream.writeInt32(flags)
        if (photo != null) {
            photo.encodeFull(stream)
        }
        if (ttlSeconds != null) {
            stream.writeInt32(ttlSeconds)
        }
    }

    companion object : TlMessageDecoder<MessageMediaPhoto> {
        override val constructor: Int get() = 0x695150D7u.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageMediaPhoto {
            val flags = stream.readInt32(true)
            val hasTtlSeconds = (flags and (1 shl 2)) != 0
            val photo = if ((flags and (1 shl 0)) != 0) Photo.unsafeDecodeFull(stream) else null
            val ttlSeconds = if (hasTtlSeconds) stream.readInt32(true) else null
            return MessageMediaPhoto(photo, ttlSeconds)
        }
    }
}
