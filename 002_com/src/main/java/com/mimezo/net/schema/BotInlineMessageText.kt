/*
 * Encodes and decodes a text inline bot message: a flags word, the message string, an optional
 * vector of entities and an optional reply markup. Flag bits 0, 1 and 2 mark noWebpage, entities
 * and replyMarkup. noWebpage exists only as its bit and has no payload of its own. encodeBody,
 * encodedSize and the companion's unsafeDecodeBody walk the fields in the same order, so all three
 * must change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

class BotInlineMessageText(
    var noWebpage: Boolean,
    var message: String,
    var entities: ArrayList<TlMessage>?,
    override var replyMarkup: ReplyMarkup?,
) : BotInlineMessage {
    override fun encodeBody(stream: AbstractSerializedData) {
        // Example: with noWebpage true, entities null and replyMarkup set, the flags are 1 or 4 =
        // 5. An empty but non-null entities list still sets bit 1, so it comes back from decoding
        // as an empty list rather than null.
        val flags = 0.let { var f = it; if (noWebpage) f = f or (1 shl 0); if (entities != null) f = f or (1 shl 1); if (replyMarkup != null) f = f or (1 shl 2); f }
        stream.writeInt32(flags)
        stream.writeString(message)
        entities?.let {
            // vector constructor id, element count, then the elements
            stream.writeInt32(481674261)
            stream.writeInt32(it.size)
            for (entity in it) {
                entity.encodeFull(stream)
            }
        }
        replyMarkup?.encodeFull(stream)
    }

    override val encodedSize: Int get() {
        var _size = 0
        // The starting 8 covers the vector id and element count that encodeBody writes before the
        // entities' own sizes; null entities add nothing.
        _size += entities?.let {
            var n = 8
            for (entity in it) n += entity.encodedSize
            n
        } ?: 0
        // Fixed 8 bytes, 4 of which are the flags word.
        _size += 8
        _size += replyMarkup?.encodedSize ?: 0
        // length prefix plus alignment bytes
        if (message != null) {
            var n = TlString.encodedSize(message)
            // Uses the same prefix-and-pad rule as other strings: for example, a size of 253 plus
            // a 1-byte prefix gives 254, which is padded by 2 to 256.
            n += if (n < 254) 1 else 4
            val pad = n and 3
            _size += n + if (pad == 0) 0 else 4 - pad
        }
        return _size
    }

    override val constructor: Int
        get() = -1937807902

    override fun toString(): String = "BotInlineMessageText(noWebpage=$noWebpage, message=$message, entities=$entities, replyMarkup=$replyMarkup)"

    companion object : TlMessageDecoder<BotInlineMessageText> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): BotInlineMessageText {
            val flags = stream.readInt32(true)
            return BotInlineMessageText(
                noWebpage = run {
                    val bit = 0
                    (flags shr bit) and 1 != 0
                },
                message = stream.readString(true)!!,
                entities = run {
                    val bit = 1
                    val isBitSet = (flags shr bit) and 1 != 0
                    if (isBitSet) {
                        val vectorConstructor = stream.readInt32(true)
                        // Any other id stops decoding with UnknownConstructor, which carries the
                        // expected id.
                        if (vectorConstructor != 481674261) {
                            throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
                        }
                        val count = stream.readInt32(true)
                        // count comes straight from the stream: a negative value makes the
                        // ArrayList constructor throw IllegalArgumentException, and zero gives an
                        // empty list.
                        val list = ArrayList<TlMessage>(count)
                        for (i in 0 until count) {
                            // Each element is decoded as a MessageEntity, even though the list is
                            // typed as TlMessage.
                            list.add(MessageEntity.unsafeDecodeFull(stream))
                        }
                        list
                    }
                    else null
                },
                replyMarkup = run {
                    val bit = 2
                    val isBitSet = (flags shr bit) and 1 != 0
                    if (isBitSet) ReplyMarkup.unsafeDecodeFull(stream)
                    else null
                },
            )
        }

        override val constructor: Int
            get() = -1937807902
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BotInlineMessageText) return false

        if (noWebpage != other.noWebpage) return false
        if (message != other.message) return false
        // List equality is element by element and depends on order; null equals only null.
        if (entities != other.entities) return false
        if (replyMarkup != other.replyMarkup) return false
        return true
    }

    override fun hashCode(): Int {
        var _hashCode = 0
        _hashCode = 31 * _hashCode + noWebpage.hashCode()
        _hashCode = 31 * _hashCode + message.hashCode()
        _hashCode = 31 * _hashCode + entities.hashCode()
        _hashCode = 31 * _hashCode + replyMarkup.hashCode()
        return _hashCode
    }

}
