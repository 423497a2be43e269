/*
 * Models an inline result message that carries text with optional entities and reply markup, and
 * converts it to and from the stream. A flags word records which optional parts are present: the
 * bit value 2 marks entities and 4 marks reply markup. encodedSize, encodeBody and the companion's
 * unsafeDecodeBody must agree on the field order flags, message, entities, replyMarkup, because
 * the decoder uses the flags to know what follows.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

data class InputBotInlineMessageMediaAuto(
    var message: String,
    var entities: ArrayList<TlMessage>?,
    var replyMarkup: ReplyMarkup?
) : InputBotInlineMessage {
    override val constructor get() = 0x3380c786.toInt()
    override val encodedSize: Int
        get() {
            // Vector: constructor and length, then the elements
            var entitiesSize = 0
            entities?.let { list ->
                entitiesSize = 8
                for (entity in list) {
                    entitiesSize += entity.encodedSize
                }
            }
            val replyMarkupSize = replyMarkup?.encodedSize ?: 0
            // String: length prefix plus padding
            var messageSize = TlString.encodedSize(message)
            // A short string gets a 1-byte length prefix and a longer one gets 4 bytes, and the
            // total is then padded to a multiple of 4. For example, a measured size of 5 becomes
            // 6, which leaves remainder 2, so padding 2 gives 8.
            messageSize += if (messageSize < 254) 1 else 4
            val remainder = messageSize and 3
            val padding = if (remainder != 0) 4 - remainder else 0
            // The leading 8 covers the 4-byte constructor and the 4-byte flags word, and absent
            // optional parts add nothing.
            return 8 + entitiesSize + replyMarkupSize + messageSize + padding
        }
    override fun encodeBody(stream: AbstractSerializedData) {
        val hasEntities = entities != null
        val hasReplyMarkup = replyMarkup != null
        // The flags are derived from nullness, so setting entities or replyMarkup to null is what
        // leaves them out of the output.
        val flags = (if (hasReplyMarkup) 4 else 0) or (if (hasEntities) 2 else 0)
        stream.writeInt32(flags)
        stream.writeString(message)
        if (hasEntities) {
            val list = entities!!
            // Vector constructor
            stream.writeInt32(0x1cb5c415)
            stream.writeInt32(list.size)
            for (entity in list) {
                entity.encodeFull(stream)
            }
        }
        if (hasReplyMarkup) {
            replyMarkup!!.encodeFull(stream)
        }
    }


    companion object : TlMessageDecoder<InputBotInlineMessageMediaAuto> {
        override val constructor get() = 0x3380c786.toInt()
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputBotInlineMessageMediaAuto {
            // The flags word comes first and decides whether the vector and the reply markup are
            // read at all.
            val flags = stream.readInt32(true)
            val hasEntities = (flags and 2) != 0
            val hasReplyMarkup = (flags and 4) != 0
            val message = stream.readString(true)
            val entities = if (hasEntities) {
                val decoder = MessageEntity
                val vectorConstructor = stream.readInt32(true)
                if (vectorConstructor != 0x1cb5c415) {
                    throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
                }
                val size = stream.readInt32(true)
                // A negative length is rejected before any element is read. Each element is then
                // decoded through MessageEntity together with its own constructor.
                if (size < 0) {
                    throw IllegalArgumentException("Invalid vector length: $size")
                }
                val list = ArrayList<TlMessage>()
                for (i in 0 until size) {
                    list.add(decoder.unsafeDecodeFull(stream))
                }
                list
            } else null
            val replyMarkup =
                if (hasReplyMarkup) ReplyMarkup.unsafeDecodeFull(stream) else null

            return InputBotInlineMessageMediaAuto(message!!, entities, replyMarkup)
        }
    }
}
