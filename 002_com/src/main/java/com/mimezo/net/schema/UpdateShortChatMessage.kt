/*
 * Reads and writes a short chat-message update in a binary layout over AbstractSerializedData. The
 * companion decoder reads a 32-bit flags word first. Four of its bits give the boolean fields
 * directly, and five others decide which optional fields follow the fixed ones. encodeBody
 * rebuilds that flags word from the booleans and from which nullable fields are set, then writes
 * every field in the order the decoder reads them. encodedSize predicts the byte length of that
 * output plus the constructor, so any change to field order, masks or sizes must be made in all
 * three places.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

data class UpdateShortChatMessage(
    @JvmField var out: Boolean,
    @JvmField var mentioned: Boolean,
    @JvmField var mediaUnread: Boolean,
    @JvmField var silent: Boolean,
    @JvmField var id: Int,
    @JvmField var fromId: Long,
    @JvmField var chatId: Long,
    @JvmField var message: String,
    @JvmField var pts: Int,
    @JvmField var ptsCount: Int,
    @JvmField var date: Int,
    @JvmField var fwdFrom: MessageFwdHeader?,
    @JvmField var viaBotId: Long?,
    @JvmField var replyTo: MessageReplyHeader?,
    @JvmField var entities: ArrayList<MessageEntity>?,
    @JvmField var ttlPeriod: Int?
) : Updates {
    /**
     * The companion is the decoder for this type; unsafeDecodeBody assumes the constructor id has
     * already been consumed and reads only the body.
     */
    companion object : TlMessageDecoder<UpdateShortChatMessage> {
        override val constructor: Int get() = 0x4d6deea5

        @Throws(UnknownConstructor::class, IOException::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateShortChatMessage {
            // The flags word must come first because later reads depend on its bits; the boolean
            // flags carry no payload of their own.
            val flag0 = stream.readInt32(true)
            val out = (flag0 and 0x2) != 0
            val mentioned = (flag0 and 0x10) != 0
            val mediaUnread = (flag0 and 0x20) != 0
            val silent = (flag0 and 0x2000) != 0
            val bit2 = (flag0 and 0x4) != 0
            val bit11 = (flag0 and 0x800) != 0
            val bit3 = (flag0 and 0x8) != 0
            val bit7 = (flag0 and 0x80) != 0
            val bit25 = (flag0 and 0x2000000) != 0
            val id = stream.readInt32(true)
            val fromId = stream.readInt64(true)
            val chatId = stream.readInt64(true)
            val message = stream.readString(true)
            val pts = stream.readInt32(true)
            val ptsCount = stream.readInt32(true)
            val date = stream.readInt32(true)
            // Optional fields are read only when their bit is set and in this fixed order, which
            // encodeBody must mirror.
            val fwdFrom = if (bit2) MessageFwdHeader.unsafeDecodeFull(stream) else null
            val viaBotId = if (bit11) stream.readInt64(true) else null
            val replyTo = if (bit3) MessageReplyHeader.unsafeDecodeFull(stream) else null
            val entities = if (bit7) {
                val decoder: TlDecoder<MessageEntity> = MessageEntity
                // Vectors are boxed with the vector constructor id
                val vectorConstructor = stream.readInt32(true)
                if (vectorConstructor != 0x1cb5c415) {
                    throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
                }
                val count = stream.readInt32(true)
                // A negative count is rejected before allocation, while a zero count yields an
                // empty list rather than null, so the flag bit is kept on re-encode.
                if (count < 0) {
                    throw IOException("Invalid vector length $count")
                }
                val list = ArrayList<MessageEntity>()
                for (index in 0 until count) {
                    list.add(decoder.unsafeDecodeFull(stream))
                }
                list
            } else null
            val ttlPeriod = if (bit25) stream.readInt32(true) else null
            return UpdateShortChatMessage(out, mentioned, mediaUnread, silent, id, fromId, chatId, message!!, pts, ptsCount, date, fwdFrom, viaBotId, replyTo, entities, ttlPeriod)
        }
    }

    override val constructor: Int get() = 0x4d6deea5

    override val encodedSize: Int
        get() {
            // Each optional part contributes zero bytes when absent, matching the flag bits left
            // clear in encodeBody.
            val bit2 = fwdFrom?.encodedSize ?: 0
            val bit3 = replyTo?.encodedSize ?: 0
            val entities = this.entities
            var bit7 = 0
            if (entities != null) {
                // vector constructor and count
                bit7 = 8
                // Entity sizes come from each entity's own encodedSize, which must include its
                // constructor because encodeFull writes one per element.
                for (entity in entities) {
                    bit7 += entity.encodedSize
                }
            }
            // The fixed 40 below is 4 constructor, 4 flags, 4 id, 8 fromId, 8 chatId and 4 each
            // for pts, ptsCount and date.
            val bit11 = if (viaBotId == null) 0 else 8
            val bit25 = if (ttlPeriod == null) 0 else 4
            var messageSize = 0
            val text: String? = message
            if (text != null) {
                // For example, a size of 10 gets a one-byte prefix to 11, remainder 3, so 1
                // padding byte gives 12; a size of 300 gets a four-byte prefix to 304, already
                // aligned.
                var length = TlString.encodedSize(text)
                length += if (length < 254) 1 else 4
                val remainder = length and 3
                if (remainder != 0) {
                    messageSize = 4 - remainder
                }
                messageSize += length
            }
            // constructor, flags, id, fromId, chatId, pts, ptsCount and date
            return bit2 + bit3 + bit7 + bit11 + bit25 + messageSize + 40
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        val bit0 = out
        val bit4 = mentioned
        val bit5 = mediaUnread
        val bit13 = silent
        // Presence bits are derived from nullability, so a set flag always has a value to write
        // and the non-null assertions below cannot fail.
        var flag0 = 0
        if (bit0) flag0 = flag0 or 0x2
        if (bit4) flag0 = flag0 or 0x10
        if (bit5) flag0 = flag0 or 0x20
        if (bit13) flag0 = flag0 or 0x2000
        val bit2 = fwdFrom != null
        if (bit2) flag0 = flag0 or 0x4
        val bit11 = viaBotId != null
        if (bit11) flag0 = flag0 or 0x800
        val bit3 = replyTo != null
        if (bit3) flag0 = flag0 or 0x8
        val bit7 = entities != null
        if (bit7) flag0 = flag0 or 0x80
        val bit25 = ttlPeriod != null
        if (bit25) flag0 = flag0 or 0x2000000
        stream.writeInt32(flag0)
        stream.writeInt32(id)
        stream.writeInt64(fromId)
        stream.writeInt64(chatId)
        stream.writeString(message)
        stream.writeInt32(pts)
        stream.writeInt32(ptsCount)
        stream.writeInt32(date)
        // These writes follow the same order as the reads in unsafeDecodeBody, so a round trip
        // restores every field.
        if (bit2) fwdFrom!!.encodeFull(stream)
        if (bit11) stream.writeInt64(viaBotId!!)
        if (bit3) replyTo!!.encodeFull(stream)
        if (bit7) {
            val list = entities!!
            stream.writeInt32(0x1cb5c415)
            stream.writeInt32(list.size)
            for (entity in list) {
                entity.encodeFull(stream)
            }
        }
        if (bit25) stream.writeInt32(ttlPeriod!!)
    }
}
