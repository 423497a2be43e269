/*
 * Models a text-only inline message whose optional parts are signalled by a 32-bit flags word.
 * encodeBody writes the flags, the message, an optional boxed entity vector and optional reply
 * markup, in that order. The companion's unsafeDecodeBody reads them back in the same order, so
 * the two must change together. encodedSize predicts the written byte count with the file's
 * string-size helper.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

class InputBotInlineMessageText(
    var noWebpage: Boolean,
    var message: String,
    var entities: ArrayList<TlMessage>?,
    var replyMarkup: ReplyMarkup?
) : InputBotInlineMessage {

    override fun encodeBody(stream: AbstractSerializedData) {
        // Local copies let the null checks smart-cast the mutable properties. They also make the
        // flag bits and the body written below come from the same values.
        val entities = entities
        val replyMarkup = replyMarkup
        // Bit 1 is noWebpage, bit 2 marks the entity vector and bit 4 the reply markup. For
        // example, noWebpage true with only markup present gives 1 or 4 = 5.
        stream.writeInt32(
            (if (noWebpage) 1 else 0) or (if (entities != null) 2 else 0) or (if (replyMarkup != null) 4 else 0)
        )
        stream.writeString(message)
        if (entities != null) {
            // Boxed vector: vector constructor, element count, then each element
            stream.writeInt32(481674261)
            stream.writeInt32(entities.size)
            for (entity in entities) {
                entity.encodeFull(stream)
            }
        }
        replyMarkup?.encodeFull(stream)
    }

    override val constructor: Int
        get() = 1036876423
    override val encodedSize: Int
        get() {
            val entities = entities
            var entitiesSize = 0
            if (entities != null) {
                // These 8 bytes cover the vector constructor and count words that encodeBody
                // writes; each entity then adds its own encodedSize.
                entitiesSize = 8
                for (entity in entities) {
                    entitiesSize += entity.encodedSize
                }
            }
            return 8 + entitiesSize + (replyMarkup?.encodedSize ?: 0) + encodedStringSize(message)
        }

    override fun equals(other: Any?): Boolean {
        other ?: return false

        if (this === other) return true

        if (other !is InputBotInlineMessageText) return false

        if (noWebpage != other.noWebpage) return false
        if (message != other.message) return false
        // List equality compares entities element by element in order, so the same entities in a
        // different order make the messages unequal.
        if (entities != other.entities) return false
        if (replyMarkup != other.replyMarkup) return false

        return true
    }

    override fun hashCode(): Int {
        var result = noWebpage.hashCode()
        result = result * 31 + message.hashCode()
        result = result * 31 + (entities?.hashCode() ?: 0)
        result = result * 31 + (replyMarkup?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "InputBotInlineMessageText(noWebpage=$noWebpage, message=$message, entities=$entities, replyMarkup=$replyMarkup)"

    companion object : TlMessageDecoder<InputBotInlineMessageText> {
        override val constructor: Int
            get() = 1036876423

        @Throws(UnknownConstructor::class, IOException::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputBotInlineMessageText {
            val flags = stream.readInt32(true)

            // Bit 1 carries the noWebpage value itself, while bits 2 and 4 only decide whether
            // their fields appear in the stream at all.
            val noWebpage = (flags and 1) != 0
            val entities = (flags and 2) != 0
            val replyMarkup = (flags and 4) != 0

            val message = stream.readString(true)
            val entitiesObject = if (entities) {
                val decoder: TlDecoder<*> = MessageEntity
                val vectorConstructor = stream.readInt32(true)
                if (vectorConstructor != 481674261) {
                    throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
                }
                val count = stream.readInt32(true)
                // A zero count yields an empty list, not null, so bit 2 stays set if the message
                // is encoded again.
                if (count < 0) {
                    throw IOException("Invalid vector size: $count")
                }
                val list = ArrayList<TlMessage>()
                for (i in 0 until count) {
                    list.add(decoder.unsafeDecodeFull(stream) as TlMessage)
                }
                list
            } else null
            val replyMarkupObject = if (replyMarkup) ReplyMarkup.unsafeDecodeFull(stream) as ReplyMarkup else null

            return InputBotInlineMessageText(noWebpage, message!!, entitiesObject, replyMarkupObject)
        }
    }
}

// Length prefix (1 byte below 254, else 4) plus the payload and its padding
private fun encodedStringSize(value: String?): Int {
    if (value == null) return 0
    var size = TlString.encodedSize(value)
    if (size < 254) {
        size++
    } else {
        size += 4
    }
    // With a 5-byte payload, the prefix makes 6, remainder 2 adds 2 padding, total 8. A 300-byte
    // payload takes a 4-byte prefix for 304, already a multiple of 4.
    val remainder = size and 3
    val padding = if (remainder != 0) 4 - remainder else 0
    return size + padding
}
