/*
 * Holds one app update entry and converts it to and from a binary stream. encodeBody writes a
 * flags word, the id, two strings and an entity vector, then only those optional fields whose flag
 * bit is set. The companion decoder reads the same layout back, using the flags to pick which
 * optional fields follow. encodedSize predicts the byte count.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Document
import com.mimezo.net.schema.MessageEntity
import com.mimezo.tgnet.AbstractSerializedData

data class AppUpdateItem(
    /**
     * Whether the update cannot be skipped
     */
    val canNotSkip: Boolean,
    /**
     * Update ID
     */
    val id: Int,
    /**
     * Version
     */
    val version: String,
    /**
     * Description of the update
     */
    val text: String,
    /**
     * Message entities for styled text
     */
    val entities: ArrayList<TlMessage>,
    /**
     * Attached document
     */
    val document: Document?,
    /**
     * Update URL
     */
    val url: String?,
    /**
     * Optional sticker for the update
     */
    val sticker: Document?,
) : AppUpdate {
    override val constructor: Int
        get() = 0xccbbce30L.toInt()

    override fun encodeBody(stream: AbstractSerializedData) {
        // Each optional field that is present sets its own bit: document 2, url 4, sticker 8. Bit
        // 1 for canNotSkip is added on the next line, so url and sticker with canNotSkip give
        // 4|8|1 = 13.
        val flags: Int = (document?.let { 2 } ?: 0) or
                (url?.let { 4 } ?: 0) or
                (sticker?.let { 8 } ?: 0)
        stream.writeInt32(if (canNotSkip) flags or 1 else flags)
        stream.writeInt32(id)
        stream.writeString(version)
        stream.writeString(text)
        // vector header
        stream.writeInt32(481674261)
        stream.writeInt32(entities.size)
        for (v in entities) v.encodeFull(stream)
        // Optional fields are written in flag-bit order and skipped when null. The decoder reads
        // them in this same order, so reordering either side misaligns the stream.
        document?.encodeFull(stream)
        url?.let { stream.writeString(it) }
        sticker?.encodeFull(stream)
    }

    override val encodedSize: Int get() {
        // The leading 8 counts flags and id. The separate 4 is not written by encodeBody and
        // matches the 4-byte constructor value. Each string costs a 1-byte length prefix below 254
        // bytes, else a 4-byte prefix, then pads up to a multiple of 4: 5 bytes gives 6, then 8.
        var size = 8 + (document?.encodedSize ?: 0) +
                (url?.let { TlString.encodedSize(it).let { n -> if (n < 254) n + 1 else n + 4 }.let { n -> n + ((if (n and 3 == 0) 0 else 4) - (n and 3)) } } ?: 0) +
                (sticker?.encodedSize ?: 0) + 4 +
                (version.let { TlString.encodedSize(it).let { n -> if (n < 254) n + 1 else n + 4 }.let { n -> n + ((if (n and 3 == 0) 0 else 4) - (n and 3)) } }) +
                (text.let { TlString.encodedSize(it).let { n -> if (n < 254) n + 1 else n + 4 }.let { n -> n + ((if (n and 3 == 0) 0 else 4) - (n and 3)) } })
        // This is the vector header plus the count. Each entity then adds its own full size.
        size += 8
        if (entities != null) for (v in entities) size += v.encodedSize
        return size
    }

    companion object : TlMessageDecoder<AppUpdateItem> {
        override val constructor: Int
            get() = 0xccbbce30L.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): AppUpdateItem {
            val flags = stream.readInt32(true)
            // Flags are read first because they alone tell which optional fields come after the
            // entity vector.
            val canNotSkip = flags and 1 != 0
            return AppUpdateItem(
                canNotSkip = canNotSkip,
                id = stream.readInt32(true),
                version = stream.readString(true)!!,
                text = stream.readString(true)!!,
                entities = run {
                    // vector header
                    val magic = stream.readInt32(true)
                    if (magic != 481674261) throw UnknownConstructor(magic.toUInt(), intArrayOf(481674261))
                    val count = stream.readInt32(true)
                    val list = ArrayList<TlMessage>()
                    // Each entity is read through MessageEntity's full decoder. A zero or negative
                    // count gives an empty list.
                    for (i in 0 until count) list.add(MessageEntity.unsafeDecodeFull(stream))
                    list
                },
                document = if (flags and 2 != 0) Document.unsafeDecodeFull(stream) else null,
                url = if (flags and 4 != 0) stream.readString(true) else null,
                sticker = if (flags and 8 != 0) Document.unsafeDecodeFull(stream) else null,
            )
        }
    }
}
