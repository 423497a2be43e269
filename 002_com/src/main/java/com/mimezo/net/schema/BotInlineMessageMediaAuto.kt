/*
 * Holds a bot inline message made of text with optional entities and reply markup, and converts it
 * to and from a binary layout led by a flags word. encodeBody writes the flags word, then the
 * text, then only the parts whose flag bits are set. unsafeDecodeBody reads the same fields in the
 * same order. encodedSize must count exactly what encodeBody writes, so all three change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

class BotInlineMessageMediaAuto : BotInlineMessage {
    override val constructor: Int get() = 1984755728
    var message: String
    var entities: ArrayList<TlMessage>?
    override var replyMarkup: ReplyMarkup?
    constructor(message: String, entities: ArrayList<TlMessage>?, replyMarkup: ReplyMarkup?) {
        this.message = message
        this.entities = entities
        this.replyMarkup = replyMarkup
    }
    override val encodedSize: Int get() {
        // Two 4-byte words, then the padded text, then each optional part only when it is set. The
        // 8 is the vector id and count written ahead of the entities. With no entities and no
        // markup, only the first three terms count.
        return 4 + 4 + encodedStringSize(message) + (if (entities != null) 8 + entities!!.sumOf { it.encodedSize } else 0) + (if (replyMarkup != null) replyMarkup!!.encodedSize else 0)
    }
    // Size of a serialized string: length prefix plus padding
    private fun encodedStringSize(value: String?): Int {
        if (value == null) return 0
        var size = TlString.encodedSize(value)
        // Lengths under 254 take a 1-byte prefix and longer ones a 4-byte prefix; the total is
        // then rounded up to a multiple of 4. Example: a reported length of 5 gives 6, remainder
        // 2, so 8; a length of 300 gives 304, which is already aligned.
        size += if (size < 254) 1 else 4
        val remainder = size and 3
        return size + (if (remainder != 0) 4 - remainder else 0)
    }
    override fun encodeBody(stream: AbstractSerializedData) {
        var flags = 0
        // These bits must match the ones tested in unsafeDecodeBody: bit 1 (value 2) for entities
        // and bit 2 (value 4) for reply markup. Bit 0 stays clear.
        if (entities != null) flags = flags or (1 shl 1)
        if (replyMarkup != null) flags = flags or (1 shl 2)
        stream.writeInt32(flags)
        stream.writeString(message)
        if (entities != null) {
            // Vector header: vector constructor id, then element count
            stream.writeInt32(481674261)
            stream.writeInt32(entities!!.size)
            for (entity in entities!!) entity.encodeFull(stream)
        }
        if (replyMarkup != null) replyMarkup!!.encodeFull(stream)
    }
    override fun toString(): String = "BotInlineMessageMediaAuto(message=$message, entities=$entities, replyMarkup=$replyMarkup)"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BotInlineMessageMediaAuto) return false
        if (message != other.message) return false
        if (entities != other.entities) return false
        if (replyMarkup != other.replyMarkup) return false
        return true
    }
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + (entities?.hashCode() ?: 0)
        result = 31 * result + (replyMarkup?.hashCode() ?: 0)
        return result
    }
    companion object : TlMessageDecoder<BotInlineMessageMediaAuto> {
        override val constructor: Int get() = 1984755728
        override fun unsafeDecodeBody(data: AbstractSerializedData): BotInlineMessageMediaAuto {
            val flags = data.readInt32(true)
            val hasEntities = 0 != (flags and (1 shl 1))
            val hasReplyMarkup = 0 != (flags and (1 shl 2))
            val message = data.readString(true)
            val entities = if (hasEntities) {
                val vectorConstructor = data.readInt32(true)
                // The entities must be preceded by the vector id, and any other id throws
                // UnknownConstructor. A negative count fails the require before any element is
                // read.
                if (vectorConstructor != 481674261) throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
                val count = data.readInt32(true)
                require(count >= 0) { "Invalid vector size $count" }
                val list = ArrayList<TlMessage>()
                for (i in 0 until count) list.add(MessageEntity.unsafeDecodeFull(data) as TlMessage)
                list
            } else null
            val replyMarkup = if (hasReplyMarkup) ReplyMarkup.unsafeDecodeFull(data) as ReplyMarkup else null
            return BotInlineMessageMediaAuto(message!!, entities, replyMarkup)
        }
    }
}
