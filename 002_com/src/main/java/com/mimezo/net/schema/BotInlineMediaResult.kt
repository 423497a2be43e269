/*
 * Encodes and decodes an inline bot media result whose photo, document, title and description are
 * optional. A 32-bit flags word carries one presence bit per optional field. encodeBody sets those
 * bits from which fields are non-null, and the decoder reads the word first to learn which fields
 * follow. encodedSize must total the same bytes encodeBody writes, and the decoder must read in
 * the same order encodeBody writes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

/**
 * 'Inline bot media result'
 *
 * Constructor: `0x17db940b`
 */
public data class BotInlineMediaResult(
    /**
     * `string`
     */
    public val id: String,
    /**
     * `string`
     */
    public val type: String,
    /**
     * `flags.0`,       `Photo`
     */
    public val photo: Photo?,
    /**
     * `flags.1`,       `Document`
     */
    public val document: Document?,
    /**
     * `flags.2`,       `string`
     */
    public val title: String?,
    /**
     * `flags.3`,       `string`
     */
    public val description: String?,
    /**
     * `BotInlineMessage`
     */
    public val sendMessage: BotInlineMessage,
) : BotInlineResult {
    override val encodedSize: Int get() {
        var size = 0
        // flags: bitmask, plus 4 bytes
        size += 8
        size += photo?.encodedSize ?: 0
        size += document?.encodedSize ?: 0
        // Absent optional fields add 0 here, matching encodeBody, which writes nothing for them.
        // This sum runs in a different order from the writes, but the total is the same.
        size += (title?.let { encodedStringSize(it) }) ?: 0
        size += (description?.let { encodedStringSize(it) }) ?: 0
        size += encodedStringSize(id)
        size += encodedStringSize(type)
        size += sendMessage.encodedSize
        return size
    }

    override val constructor: Int get() = BotInlineMediaResult.constructor

    override fun encodeBody(stream: AbstractSerializedData) {
        // For example, with photo and title set and the rest null, flags = 1 or 4 = 5. The decoder
        // then sees bits 0 and 2 and reads only a photo and a title.
        var flags = 0
        if (photo != null) flags = flags or 1
        if (document != null) flags = flags or 2
        if (title != null) flags = flags or 4
        if (description != null) flags = flags or 8
        stream.writeInt32(flags)
        stream.writeString(id)
        stream.writeString(type)
        // Optional fields follow id and type in bit order, and sendMessage, which has no flag bit,
        // is always written last.
        photo?.encodeFull(stream)
        document?.encodeFull(stream)
        title?.let(stream::writeString)
        description?.let(stream::writeString)
        sendMessage.encodeFull(stream)
    }

    public companion object : TlMessageDecoder<BotInlineMediaResult> {
        /**
         * 400266251 is 0x17db940b, the constructor named in the KDoc.
         */
        override val constructor: Int = 400266251

        override fun unsafeDecodeBody(stream: AbstractSerializedData): BotInlineMediaResult {
            val flags: Int
            val id: String
            val type: String
            val photo: Photo?
            val document: Document?
            val title: String?
            val description: String?
            val sendMessage: BotInlineMessage
            val flag: Boolean
            val flag2: Boolean
            val flag3: Boolean
            val flag4: Boolean
            // Flags must be read first because the presence bits decide which of the later
            // optional reads happen.
            flags = stream.readInt32(true)
            flag = (flags and 1) != 0
            flag2 = (flags and 2) != 0
            flag3 = (flags and 4) != 0
            flag4 = (flags and 8) != 0
            id = stream.readString(true)
            type = stream.readString(true)
            photo = if (flag) Photo.unsafeDecodeFull(stream) as Photo else null
            document = if (flag2) Document.unsafeDecodeFull(stream) as Document else null
            title = if (flag3) stream.readString(true) else null
            description = if (flag4) stream.readString(true) else null
            // sendMessage is always present, and its concrete variant is resolved by
            // BotInlineMessage's companion decoder.
            sendMessage = BotInlineMessage.unsafeDecodeFull(stream)
            return BotInlineMediaResult(id, type, photo, document, title, description, sendMessage)
        }
    }
}

// Size of a TL string: length prefix, bytes and padding.
private fun encodedStringSize(value: String): Int {
    var length = TlString.encodedSize(value)
    // one-byte length prefix for short strings, four bytes otherwise
    length += if (length < 254) 1 else 4
    val remainder = length and 3
    // Pads the prefixed length to a multiple of 4. For example, a value of 9 from
    // TlString.encodedSize becomes 10 with its prefix and pads to 12.
    return length + (if (remainder == 0) 0 else 4 - remainder)
}
