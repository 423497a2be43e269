/*
 * Builds, sizes and parses one request whose optional parts are announced by bits in a leading
 * flags word. encodeBody sets a bit for each true boolean or non-null field and writes the flags.
 * It then writes the peer, the id and the optional values that are present, in a fixed order.
 * encodedSize adds up the same parts, and the companion's unsafeDecodeBody reads the flags and
 * then each part in that same order, so all three must agree on bit numbers and order.
 * decodeResponse parses the reply to this request.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputMedia
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.net.schema.MessageEntity
import com.mimezo.net.schema.ReplyMarkup
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

/**
 * Request with optional fields, each written only when set and flagged by one bit in the leading
 * flags word; the reply is decoded as Updates.
 */
data class EditMessage(
    var noWebpage: Boolean,
    var peer: InputPeer,
    var id: Int,
    var message: String?,
    var media: InputMedia?,
    var replyMarkup: ReplyMarkup?,
    var entities: ArrayList<TlMessage>?,
    var scheduleDate: Int?,
    var pending: Boolean
) : TlFunctionSingleton {
    /**
     * Empty instance: it sets no flag bits, uses InputPeerNull as peer and 0 as id, so encoding it
     * writes only the flags, the peer and the id.
     */
    constructor() : this(false, InputPeerNull, 0, null, null, null, null, null, false)

    override val constructor: Int
        get() = 0x48f71778

    override fun encodeBody(stream: AbstractSerializedData) {
        var flags = 0
        // Bit numbers do not follow wire order: message (bit 11) and media (bit 14) are written
        // before reply markup (bit 2) and entities (bit 3). For example, an edit that only sets
        // message gives flags 0x800.
        if (noWebpage) flags = flags or (1 shl 1)
        if (message != null) flags = flags or (1 shl 11)
        if (media != null) flags = flags or (1 shl 14)
        if (replyMarkup != null) flags = flags or (1 shl 2)
        if (entities != null) flags = flags or (1 shl 3)
        if (scheduleDate != null) flags = flags or (1 shl 15)
        // Bit 31 is the sign bit, so flags is a negative Int whenever pending is set; the decoder
        // tests the same shifted bit.
        if (pending) flags = flags or (1 shl 31)
        stream.writeInt32(flags)
        peer.encodeFull(stream)
        stream.writeInt32(id)
        if (message != null) stream.writeString(message!!)
        if (media != null) media!!.encodeFull(stream)
        replyMarkup?.encodeFull(stream)
        // The local copy lets the compiler smart-cast the mutable property to non-null for the
        // size write and the loop.
        val entities = entities
        if (entities != null) {
            // vector constructor, element count, then each element with its constructor
            stream.writeInt32(0x1cb5c415)
            stream.writeInt32(entities.size)
            for (entity in entities) entity.encodeFull(stream)
        }
        if (scheduleDate != null) stream.writeInt32(scheduleDate!!)
    }

    override val encodedSize: Int
        get() {
            var _size = 0
            _size += 4
            _size += 4
            _size += peer.encodedSize
            _size += 4
            val message = message
            if (message != null) {
                // length prefix (1 byte below 254, else 4) plus padding
                var stringSize = TlString.encodedSize(message)
                // If TlString.encodedSize reports 5, the prefix makes 6 and padding to a multiple
                // of 4 adds 2, for 8; a value of 300 becomes 304, which is already aligned.
                stringSize += if (stringSize < 254) 1 else 4
                val rem = stringSize and 3
                _size += stringSize + (if (rem == 0) 0 else 4 - rem)
            }
            if (media != null) {
                _size += media!!.encodedSize
            }
            _size += replyMarkup?.encodedSize ?: 0
            val entities = entities
            if (entities != null) {
                // These 8 bytes are the vector constructor word and the element count written
                // before the entities.
                _size += 8
                for (entity in entities) _size += entity.encodedSize
            }
            if (scheduleDate != null) {
                _size += 4
            }
            return _size
        }

    override fun decodeResponse(stream: AbstractSerializedData): Updates = Updates.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<EditMessage> {
        override val constructor: Int
            get() = 0x48f71778

        override fun unsafeDecodeBody(stream: AbstractSerializedData): EditMessage {
            val flags = stream.readInt32(true)
            val noWebpage = flags and 0x2 != 0
            val hasMessage = flags and 0x800 != 0
            val hasMedia = flags and 0x4000 != 0
            val hasReplyMarkup = flags and 0x4 != 0
            val hasEntities = flags and 0x8 != 0
            val hasScheduleDate = flags and 0x8000 != 0
            val pending = flags and (1 shl 31) != 0
            val peer = InputPeer.unsafeDecodeFull(stream)
            val id = stream.readInt32(true)
            val message = if (hasMessage) stream.readString(true) else null
            val media = if (hasMedia) InputMedia.unsafeDecodeFull(stream) else null
            val replyMarkup = if (hasReplyMarkup) ReplyMarkup.unsafeDecodeFull(stream) else null
            val entities = if (hasEntities) {
                // The entities must be wrapped in the vector constructor; any other word aborts
                // decoding with UnknownConstructor.
                val vectorConstructor = stream.readInt32(true)
                if (vectorConstructor != 0x1cb5c415) {
                    throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
                }
                val count = stream.readInt32(true)
                val list = ArrayList<TlMessage>()
                // Every element is parsed as a MessageEntity, and a count of zero or below yields
                // an empty list.
                for (i in 0 until count) {
                    list.add(MessageEntity.unsafeDecodeFull(stream))
                }
                list
            } else null
            val scheduleDate = if (hasScheduleDate) stream.readInt32(true) else null
            return EditMessage(noWebpage, peer, id, message, media, replyMarkup, entities, scheduleDate, pending)
        }
    }
}
