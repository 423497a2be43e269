/*
 * Encodes and decodes a request that carries the answer to an inline query. It holds a flags word,
 * the query id, a vector of results, the cache time, and two optional trailing fields whose
 * presence the flags record. encodeBody, encodedSize and the companion's unsafeDecodeBody must
 * keep the same field order. The decoder reads by position, and only the flags tell it whether
 * nextOffset and switchPm follow. The reply is decoded as a Bool by decodeResponse.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InlineBotSwitchPM
import com.mimezo.net.schema.InputBotInlineResult
import com.mimezo.tgnet.AbstractSerializedData

public data class SetInlineBotResults(
    public var gallery: Boolean,
    public var private: Boolean,
    public var queryId: Long,
    public var results: ArrayList<@JvmWildcard TlMessage>,
    public var cacheTime: Int,
    public var nextOffset: String?,
    public var switchPm: InlineBotSwitchPM?,
) : TlFunctionSingleton {
    override fun encodeBody(stream: AbstractSerializedData) {
        // These locals shadow the properties, so the real values below are reached through
        // this.nextOffset and this.switchPm.
        val nextOffset = nextOffset != null
        val switchPm = switchPm != null
        // Flag bits: 0 gallery, 1 private, 2 nextOffset present, 3 switchPm present
        stream.writeInt32(
            (if (this.gallery) 1 else 0) or (if (this.private) 2 else 0) or
                (if (nextOffset) 4 else 0) or (if (switchPm) 8 else 0)
        )
        stream.writeInt64(this.queryId)
        // Boxed vector: constructor, element count, elements
        stream.writeInt32(481674261)
        stream.writeInt32(this.results.size)
        for (result in this.results) result.encodeFull(stream)
        stream.writeInt32(this.cacheTime)
        if (nextOffset) stream.writeString(this.nextOffset!!)
        if (switchPm) this.switchPm!!.encodeFull(stream)
    }

    override val encodedSize: Int get() {
        val nextOffsetSize = this.nextOffset?.let {
            var length = TlString.encodedSize(it)
            // This is the string size plus its length prefix (one byte below 254, four otherwise),
            // rounded up to a multiple of four. For example, a size of 5 becomes 6, needs 2 bytes
            // of padding and totals 8.
            length += if (length < 254) 1 else 4
            var padding = length and 3
            if (padding != 0) padding = 4 - padding
            length + padding
        } ?: 0
        // Apart from the optional parts, the fixed terms add up to 28 bytes, and the results
        // vector adds its 8-byte header plus each element's own size.
        return nextOffsetSize + 8 + (this.switchPm?.encodedSize ?: 0) + 8 +
            (8 + this.results.sumOf { it.encodedSize }) + 4
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool =
        Bool.unsafeDecodeFull(stream)

    override val constructor: Int get() = -346119674

    public companion object : TlMessageDecoder<SetInlineBotResults> {
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): SetInlineBotResults {
            val flags = stream.readInt32(true)
            val gallery = flags and 0x1 != 0
            val private = flags and 0x2 != 0
            val nextOffset = flags and 0x4 != 0
            val switchPm = flags and 0x8 != 0
            val queryId = stream.readInt64(true)
            val vectorConstructor = stream.readInt32(true)
            // A wrong vector header stops decoding with UnknownConstructor, which lists the one
            // accepted value.
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            val results = ArrayList<TlMessage>()
            // Each element is decoded as an InputBotInlineResult, and a count of zero or less
            // leaves the list empty.
            for (i in 0 until count) results.add(InputBotInlineResult.unsafeDecodeFull(stream))
            val cacheTime = stream.readInt32(true)
            val nextOffsetOrNull = if (nextOffset) stream.readString(true) else null
            val switchPmOrNull =
                if (switchPm) InlineBotSwitchPM.unsafeDecodeFull(stream) else null
            return SetInlineBotResults(
                gallery = gallery,
                private = private,
                queryId = queryId,
                results = results,
                cacheTime = cacheTime,
                nextOffset = nextOffsetOrNull,
                switchPm = switchPmOrNull,
            )
        }

        public override val constructor: Int get() = -346119674
    }
}
