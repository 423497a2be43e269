/*
 * Serializes and deserializes one bot inline result record in a flags-based binary layout. A
 * 32-bit flags word marks which optional fields (title, description, url, thumb, content) are
 * present, and only those fields are written. encodeBody and the companion's unsafeDecodeBody must
 * walk the fields in the same order: id, type, the optional ones, then sendMessage. Otherwise a
 * stream written by one is misread by the other. encodedSize predicts the byte count of that same
 * layout, including the constructor word, so it has to change whenever the encoder gains or
 * reorders a field.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class BotInlineResultItem(var id: String, var type: String, var title: String?, var description: String?, var url: String?, var thumb: WebDocument?, var content: WebDocument?, var sendMessage: BotInlineMessage) : BotInlineResult {
    override val constructor: Int
        get() = 295067450

    /**
     * Starts at 8 for the constructor and flags words. Each string adds its byte length plus a
     * prefix, 1 byte under 254 or 4 bytes otherwise, then rounds up to a multiple of 4. A 5-byte
     * string gives 5+1=6, and 6 and 3 = 2, so 2 padding bytes and 8 in total. A 300-byte string
     * gives 304 with no padding. Absent optional fields add nothing, which matches their omission
     * from the stream.
     */
    override val encodedSize: Int get() {
        // strings: 1-byte length prefix below 254 bytes, 4-byte prefix otherwise, plus padding
        var size = 8
        title?.let {
            var length = TlString.encodedSize(it)
            length += if (length < 254) 1 else 4
            val padding = length and 3
            size += length + (if (padding == 0) 0 else 4 - padding)
        }
        description?.let {
            var length = TlString.encodedSize(it)
            length += if (length < 254) 1 else 4
            val padding = length and 3
            size += length + (if (padding == 0) 0 else 4 - padding)
        }
        url?.let {
            var length = TlString.encodedSize(it)
            length += if (length < 254) 1 else 4
            val padding = length and 3
            size += length + (if (padding == 0) 0 else 4 - padding)
        }
        size += thumb?.encodedSize ?: 0
        size += content?.encodedSize ?: 0
        id.let {
            var length = TlString.encodedSize(it)
            length += if (length < 254) 1 else 4
            val padding = length and 3
            size += length + (if (padding == 0) 0 else 4 - padding)
        }
        type.let {
            var length = TlString.encodedSize(it)
            length += if (length < 254) 1 else 4
            val padding = length and 3
            size += length + (if (padding == 0) 0 else 4 - padding)
        }
        size += sendMessage.encodedSize
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {

        // Each present optional field sets its own bit, and bit 1 is never set here.
        // unsafeDecodeBody tests the same bit values, so changing one here without changing it
        // there breaks decoding.
        val hasTitle        = if (title        != null) 2 else 0
        val hasDescription  = if (description  != null) 4 else 0
        val hasUrl          = if (url          != null) 8 else 0
        val hasThumb        = if (thumb        != null) 16 else 0
        val hasContent      = if (content      != null) 32 else 0

        stream.writeInt32(
            0 or
                    hasTitle or
                    hasDescription or
                    hasUrl or
                    hasThumb or
                    hasContent
        )

        stream.writeString(id)

        stream.writeString(type)

        // The !! assertions here and below rely on the flag having been computed from the same
        // field a few lines up.
        if (hasTitle != 0) {
            stream.writeString(title!!)
        }

        if (hasDescription != 0) {
            stream.writeString(description!!)
        }

        if (hasUrl != 0) {
            stream.writeString(url!!)
        }

        // thumb and content are written with their own constructor through encodeFull, so
        // encodedSize takes their size from their own encodedSize rather than from the string
        // rule.
        if (hasThumb != 0) {
            thumb!!.encodeFull(stream)
        }

        if (hasContent != 0) {
            content!!.encodeFull(stream)
        }

        sendMessage.encodeFull(stream)
    }

    /**
     * Compares all eight fields by value; hashCode below mixes the same fields, so equal objects
     * hash equally.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is BotInlineResultItem) return false
        val that = o as BotInlineResultItem

        if (id != that.id) return false
        if (type != that.type) return false
        if (title != that.title) return false
        if (description != that.description) return false
        if (url != that.url) return false
        if (thumb != that.thumb) return false
        if (content != that.content) return false
        if (sendMessage != that.sendMessage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (thumb?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + sendMessage.hashCode()
        return result
    }

    override fun toString(): String {
        return "BotInlineResultItem(id=$id, type=$type, title=$title, description=$description, url=$url, thumb=$thumb, content=$content, sendMessage=$sendMessage)"
    }

    companion object : TlMessageDecoder<BotInlineResultItem> {

        override fun unsafeDecodeBody(stream: AbstractSerializedData): BotInlineResultItem {

            // Reads the flags word first. Each optional field is read only when its bit is set;
            // otherwise it becomes null without consuming any bytes.
            val flags1 = stream.readInt32(true)

            val hasTitle        = flags1 and 2
            val hasDescription  = flags1 and 4
            val hasUrl          = flags1 and 8
            val hasThumb        = flags1 and 0x10
            val hasContent      = flags1 and 0x20

            // Named arguments are evaluated in the order written, which is the stream order, so
            // sendMessage is read last. The !! on id, type and sendMessage throws
            // NullPointerException if the reader returns null for them.
            return BotInlineResultItem(
                id              = stream.readString(true)!!,
                type            = stream.readString(true)!!,
                title           = if (hasTitle != 0)                  {            stream.readString(true) } else { null },
                description     = if (hasDescription != 0)            {            stream.readString(true) } else { null },
                url             = if (hasUrl != 0)                    {            stream.readString(true) } else { null },
                thumb           = if (hasThumb != 0)                  { WebDocument.unsafeDecodeFull(stream) } else { null },
                content         = if (hasContent != 0)                { WebDocument.unsafeDecodeFull(stream) } else { null },
                sendMessage     =                                         BotInlineMessage.unsafeDecodeFull(stream)!!
            )
        }

        override val constructor: Int
            get() = 295067450
    }
}
