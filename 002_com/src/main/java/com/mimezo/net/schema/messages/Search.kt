/*
 * Builds a message search request and decodes a Messages reply. Two fields are optional: fromId
 * sets flag bit 0 and topMsgId sets bit 1, and each is written only when present, right after q.
 * encodedSize, encodeBody and the companion's unsafeDecodeBody all follow the same field order, so
 * adding or moving a field means changing all three.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.MessagesFilter
import com.mimezo.tgnet.AbstractSerializedData

data class Search(
    var peer: InputPeer,
    var q: String,
    var fromId: InputPeer?,
    var topMsgId: Int?,
    var filter: MessagesFilter,
    var minDate: Int, // Int
    var maxDate: Int, // Int
    var offsetId: Int, // Int
    var addOffset: Int, // Int
    var limit: Int, // Int
    var maxId: Int, // Int
    var minId: Int, // Int
    var hash: Long
) : TlFunctionSingleton {
    /**
     * Must equal the bytes that encodeBody writes, and optional fields add nothing when null:
     * topMsgId null adds 0, while topMsgId 5 adds 4.
     */
    override val encodedSize: Int
        get() {
            var size = 0

            size += fromId?.encodedSize ?: 0
            size += 8 // constructor + flags
            size += (if (topMsgId == null) 0 else 4)
            size += peer?.encodedSize ?: 0
            // string: length prefix, bytes, padding to a multiple of 4
            var qSize = TlString.encodedSize(q)
            // Adds the length prefix, 1 byte below 254 and 4 bytes from 254 up. A 5-byte q gives
            // 6, and 2 bytes of padding then make 8. A 300-byte q gives 304 and needs no padding.
            qSize += if (qSize < 254) 1 else 4
            val qPadding = qSize and 3
            size += qSize + (if (qPadding == 0) 0 else 4 - qPadding)
            size += filter?.encodedSize ?: 0
            size += 4 + 4 + 4 + 4 + 4 + 4 + 4 + 8 // seven Int32 fields + Int64 hash

            return size
        }

    override val constructor: Int
        get() = -1593989278

    override fun encodeBody(stream: AbstractSerializedData) {
        // With fromId null and topMsgId set, flags is 2, and with both set it is 3.
        val flags = (if (fromId == null) 0 else 1) or (if (topMsgId == null) 0 else 2)
        stream.writeInt32(flags)
        peer.encodeFull(stream)
        stream.writeString(q)
        if (fromId != null) {
            fromId!!.encodeFull(stream)
        }
        if (topMsgId != null) {
            stream.writeInt32(topMsgId!!)
        }
        filter.encodeFull(stream)
        stream.writeInt32(minDate)
        stream.writeInt32(maxDate)
        stream.writeInt32(offsetId)
        stream.writeInt32(addOffset)
        stream.writeInt32(limit)
        stream.writeInt32(maxId)
        stream.writeInt32(minId)
        stream.writeInt64(hash)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Messages {
        return Messages.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<Search> {
        override val constructor: Int
            get() = -1593989278

        override fun unsafeDecodeBody(stream: AbstractSerializedData): Search {
            // The flag bits decide whether fromId and topMsgId are read at all, so a flags word
            // that disagrees with the data shifts every later read.
            val flags = stream.readInt32(true)
            val todoflag_fromId = flags and 1 != 0
            val todoflag_topMsgId = flags and 2 != 0
            val peer = InputPeer.unsafeDecodeFull(stream)
            val q = stream.readString(true)
            val fromId = if (todoflag_fromId) InputPeer.unsafeDecodeFull(stream) else null
            val topMsgId = if (todoflag_topMsgId) stream.readInt32(true) else null
            val filter = MessagesFilter.unsafeDecodeFull(stream)
            val minDate = stream.readInt32(true)
            val maxDate = stream.readInt32(true)
            val offsetId = stream.readInt32(true)
            val addOffset = stream.readInt32(true)
            val limit = stream.readInt32(true)
            val maxId = stream.readInt32(true)
            val minId = stream.readInt32(true)
            val hash = stream.readInt64(true)
            // q is asserted non-null, so a null from readString throws at this point.
            return Search(peer, q!!, fromId, topMsgId, filter, minDate, maxDate, offsetId, addOffset, limit, maxId, minId, hash)
        }
    }
}
