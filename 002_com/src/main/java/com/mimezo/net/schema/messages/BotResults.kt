/*
 * Holds a bot's inline query results and converts them to and from the wire form. encodeBody
 * writes a flags word for the gallery bit and the two optional fields, then each field in a fixed
 * order. Each list goes out as a vector constructor, a count and every item in full form. The
 * companion decoder reads the same sequence back and checks each vector header. encodedSize sums
 * the byte count of all of it.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.BotInlineResult
import com.mimezo.net.schema.InlineBotSwitchPM
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

class BotResults(
    var gallery: Boolean,
    var queryId: Long,
    var nextOffset: String?,
    var switchPm: InlineBotSwitchPM?,
    var results: ArrayList<TlMessage>,
    var cacheTime: Int,
    var users: ArrayList<TlMessage>
) : TlType, TlMessage {

    override fun encodeBody(stream: AbstractSerializedData) = with(Tl) {
        // Copied to locals so the null checks smart-cast and the flag bits match what gets
        // written.
        val nextOffset = nextOffset
        val switchPm = switchPm
        stream.writeInt32(
            (if (gallery) 1 shl 0 else 0) or
            (if (nextOffset != null) 1 shl 1 else 0) or
            (if (switchPm != null) 1 shl 2 else 0)
        )

        stream.writeInt64(queryId)
        if (nextOffset != null) stream.writeString(nextOffset)
        if (switchPm != null) switchPm.encodeFull(stream)
        // Each list is written as the vector constructor, then its count, then its items, which is
        // the exact header decodeVector expects.
        stream.writeInt32(VECTOR_CONSTRUCTOR)
        stream.writeInt32(results.size)
        results.forEach { it.encodeFull(stream) }
        stream.writeInt32(cacheTime)
        stream.writeInt32(VECTOR_CONSTRUCTOR)
        stream.writeInt32(users.size)
        users.forEach { it.encodeFull(stream) }
    }

    override val encodedSize: Int
        get() {
            // constructor id and flags
            var size = 8

            size += nullableStringSize(nextOffset)

            // queryId
            size += 8

            // An absent switchPm adds nothing, since no bytes are written for it.
            size += switchPm?.encodedSize ?: 0

            // vector constructor id and count, then the items
            size += 8 + results.sumOf { it.encodedSize }

            // cacheTime
            size += 4

            size += 8 + users.sumOf { it.encodedSize }

            return size
        }

    // Encoded size of an optional string: length prefix, bytes and trailing bytes
    private fun nullableStringSize(value: String?): Int {
        if (value == null) return 0
        var size = TlString.encodedSize(value)
        // This follows the string layout: a one-byte prefix below 254 and four bytes otherwise,
        // then rounding up to a multiple of 4. For example, a measured size of 300 becomes 304,
        // which is already aligned.
        size += if (size < 254) 1 else 4
        val padding = size and 3
        return size + if (padding == 0) 0 else 4 - padding
    }

    companion object : TlMessageDecoder<BotResults> {

        private const val VECTOR_CONSTRUCTOR = 0x1cb5c415

        /**
         * The function is inline, so the item lambda reads straight from the same stream. A
         * mismatched header throws UnknownConstructor naming the expected constructor, a negative
         * count fails require, and a count of zero gives an empty list.
         */
        private inline fun decodeVector(stream: AbstractSerializedData, decodeItem: () -> TlMessage): ArrayList<TlMessage> {
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != VECTOR_CONSTRUCTOR) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(VECTOR_CONSTRUCTOR))
            }
            val count = stream.readInt32(true)
            require(count >= 0) { "Invalid vector size: $count" }
            val list = ArrayList<TlMessage>()
            for (index in 0 until count) {
                list.add(decodeItem())
            }
            return list
        }

        override fun unsafeDecodeBody(stream: AbstractSerializedData): BotResults {
            val flags = stream.readInt32(true)

            return with(Tl) {
                // These arguments are evaluated in written order, which is also the wire order:
                // queryId, nextOffset, switchPm, results, cacheTime, users. Swapping any two would
                // misalign every later read.
                BotResults(gallery = (flags and (1 shl 0)) != 0,queryId = stream.readInt64(true),
                    nextOffset =if ((flags and (1 shl 1)) != 0) stream.readString(true) else null,
                    switchPm =if ((flags and (1 shl 2)) != 0) InlineBotSwitchPM.unsafeDecodeFull(stream) else null,
                    results = decodeVector(stream) { BotInlineResult.unsafeDecodeFull(stream) },
                    cacheTime = stream.readInt32(true),
                    users = decodeVector(stream) { User.unsafeDecodeFull(stream) })
            }
        }

        override val constructor: Int = 0x947ca848.toInt()
    }

    override fun equals(other: Any?): Boolean = other is BotResults
            && gallery == other.gallery
            && queryId == other.queryId
            && nextOffset == other.nextOffset
            && switchPm == other.switchPm
            && results == other.results
            && cacheTime == other.cacheTime
            && users == other.users

    override val constructor: Int = 0x947ca848.toInt()

    override fun hashCode(): Int {
        var result = gallery.hashCode()
        result = 31 * result + queryId.hashCode()
        result = 31 * result + (nextOffset?.hashCode() ?: 0)
        result = 31 * result + (switchPm?.hashCode() ?: 0)
        result = 31 * result + results.hashCode()
        result = 31 * result + cacheTime
        result = 31 * result + users.hashCode()
        return result
    }

    override fun toString(): String {
        return "BotResults(gallery=$gallery, queryId=$queryId, nextOffset=$nextOffset, switchPm=$switchPm, results=$results, cacheTime=$cacheTime, users=$users)"
    }
}
