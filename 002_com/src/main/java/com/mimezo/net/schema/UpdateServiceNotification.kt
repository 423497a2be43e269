/*
 * Encodes and decodes a TL update carrying a service notification: a flags word, an optional inbox
 * date, type and message strings, a media object and a vector of message entities. The companion
 * reads the fields in the same order that encodeBody writes them, and flag bits decide which
 * optional fields are present. encodedSize derives the byte length from the same layout.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlMessageEncoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

// Serialized TL string size: length prefix plus bytes, padded to a multiple of 4
private fun tlStringSize(value: String): Int {
    var size = TlString.encodedSize(value)
    // Adds the length prefix, which is one byte below 254 and four bytes otherwise, and then pads
    // the total; for example, a raw size of 5 becomes 6 and is padded to 8.
    size += if (size < 254) 1 else 4
    val rem = size and 3
    return size + if (rem == 0) 0 else 4 - rem
}

data class UpdateServiceNotification(
    var popup: Boolean,
    var inboxDate: Int?,
    var type: String,
    var message: String,
    var media: MessageMedia,
    var entities: ArrayList<TlMessage>,
) : Update {
    companion object : TlMessageDecoder<UpdateServiceNotification> {
        override val constructor: Int
            get() = -337352679

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateServiceNotification {
            // Bit 0 carries popup, and bit 1 marks whether an inbox date follows; the date is read
            // only when that bit is set.
            val flags = stream.readInt32(true)
            val popup = (flags and (1 shl 0)) != 0
            val inboxDate = if ((flags and (1 shl 1)) != 0) stream.readInt32(true) else null
            val type = stream.readString(true)
            val message = stream.readString(true)
            val media = MessageMedia.unsafeDecodeFull(stream)
            // vector header: constructor id, then element count
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            // A negative count fails with IllegalArgumentException before any element is read.
            require(count >= 0) { "Invalid vector size: $count" }
            // elements are appended as they are read, so the list only grows with the data actually present
            val entities = ArrayList<TlMessage>()
            for (i in 0 until count) {
                entities.add(MessageEntity.unsafeDecodeFull(stream))
            }
            return UpdateServiceNotification(popup, inboxDate, type!!, message!!, media, entities)
        }
    }

    override val constructor: Int
        get() = -337352679

    override fun encodeBody(stream: AbstractSerializedData) {
        val flags = 0 or
            (if (popup) 1 shl 0 else 0) or
            (if (inboxDate != null) 1 shl 1 else 0)
        // Flags must go out before the optional date, so the decoder can test bit 1 first.
        stream.writeInt32(flags)
        run {
            val value = inboxDate
            if (value != null) stream.writeInt32(value)
        }
        stream.writeString(type)
        stream.writeString(message)
        media.encodeFull(stream)
        stream.writeInt32(481674261)
        stream.writeInt32(entities.size)
        for (entity in entities) {
            (entity as TlMessageEncoder).encodeFull(stream)
        }
    }

    /**
     * The leading 8 covers the constructor and flags words, and the vector adds 8 for its own
     * constructor and count.
     */
    override val encodedSize: Int
        get() = 0 +
            8 +
            (inboxDate?.let { 4 } ?: 0) +
            tlStringSize(type) +
            tlStringSize(message) +
            (media?.encodedSize ?: 0) +
            (8 + entities.sumOf { it.encodedSize })
}
