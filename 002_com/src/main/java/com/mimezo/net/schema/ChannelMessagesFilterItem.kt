/*
 * Holds a channel message filter made of one flag and a list of message ranges, and converts it to
 * and from the serialized stream. encodeBody writes a flags word and then a tagged vector. The
 * companion's unsafeDecodeBody reads the same layout back in the same order, and encodedSize must
 * count exactly what encodeBody writes. Bit 1 of the flags word carries excludeNewMessages, and no
 * other bit is set or read here.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlMessageEncoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

class ChannelMessagesFilterItem(
    var excludeNewMessages: Boolean,
    var ranges: ArrayList<TlMessage>,
) : ChannelMessagesFilter {

    override fun encodeBody(stream: AbstractSerializedData) {
        // Flags
        var flags = 0
        if (excludeNewMessages)
            flags = flags or (1 shl 1)
        stream.writeInt32(flags)
        // Other fields
        run {
            // This hex tag is the same number, 481674261, that the decoder requires before the
            // count, so changing one requires changing the other.
            stream.writeInt32(0x1cb5c415)
            stream.writeInt32(ranges.size)
            for (value in ranges)
                (value as TlMessageEncoder).encodeFull(stream)
        }
    }

    override val encodedSize: Int
        get() {
            // Calculating size
            var internalSize = 8 // Constructor + flags
            run {
                // The 8 covers the vector tag and the count. With two ranges of 12 bytes each, the
                // total is 8 + 8 + 24 = 40.
                var vectorSize = 8
                for (value in ranges)
                    vectorSize += value.encodedSize
                internalSize += vectorSize
            }
            return internalSize
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChannelMessagesFilterItem) {
            return false
        }

        if (excludeNewMessages != other.excludeNewMessages) {
            return false
        }

        // ArrayList equality compares elements pairwise in order, so the same ranges in a
        // different order are unequal.
        if (ranges != other.ranges) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = excludeNewMessages.hashCode()
        result = 31 * result + ranges.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChannelMessagesFilterItem(excludeNewMessages=$excludeNewMessages, ranges=$ranges)"
    }

    override val constructor: Int = -847783593

    companion object: TlMessageDecoder<ChannelMessagesFilterItem> {
        override fun decodeFull(constructor: UInt, stream: AbstractSerializedData, allowBoxed: Boolean): ChannelMessagesFilterItem {
            return super.decodeFull(constructor, stream, allowBoxed) as ChannelMessagesFilterItem
        }
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelMessagesFilterItem {
            // Flags
            val flags = stream.readInt32(true)
            // Fields
            val excludeNewMessages = flags and (1 shl 1) != 0
            val ranges = MessageRange
                .let { helper ->
                    // Vector constructor must precede the elements
                    val vectorConstructor = stream.readInt32(true)
                    if (vectorConstructor != 481674261)
                        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
                    val count = stream.readInt32(true)
                    // A negative count throws IllegalArgumentException before any element is read,
                    // and a count of zero yields an empty list.
                    require(count >= 0) { "Negative vector size: $count" }
                    // Elements are decoded with MessageRange.unsafeDecodeFull in stream order, so
                    // the list keeps the order of the wire.
                    ArrayList<TlMessage>().apply {repeat(count) {add(helper.unsafeDecodeFull(stream))}}
                }
            // Return data
            return ChannelMessagesFilterItem(
                excludeNewMessages,
                ranges,
            )
        }
        override fun unsafeDecodeFull(data: AbstractSerializedData): ChannelMessagesFilterItem {
            return super.unsafeDecodeFull(data) as ChannelMessagesFilterItem
        }
        override val constructor: Int = -847783593
    }
}
