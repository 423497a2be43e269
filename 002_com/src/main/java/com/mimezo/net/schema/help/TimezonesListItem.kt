package com.mimezo.net.schema.help

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Timezone
import com.mimezo.tgnet.AbstractSerializedData

import java.util.ArrayList

class TimezonesListItem(var timezones: ArrayList<TlMessage>, var hash: Int) : TimezonesList {
    override val constructor: Int
        get() = 2071260529

    // vector header (constructor + count) plus the items
    override val encodedSize get() = 0 + 8 + (8 + timezones.sumOf { it.encodedSize })

    /**
     * The write order matches the size count: the vector header, each element in full, then hash.
     * For example, two 20-byte timezones give 8 + (8 + 40) = 56 bytes.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        // This vector constructor must equal the value the decoder checks, or reading the bytes
        // back throws.
        stream.writeInt32(481674261)
        stream.writeInt32(timezones.size)
        for (timezone in timezones) {
            timezone.encodeFull(stream)
        }
        // Hash comes after the whole vector, so the decoder can only reach it after consuming
        // every element.
        stream.writeInt32(hash)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimezonesListItem) return false

        if (timezones != other.timezones) return false
        if (hash != other.hash) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + timezones.hashCode()
        result = 31 * result + hash
        return result
    }

    override fun toString(): String = "TimezonesListItem(timezones=$timezones, hash=$hash)"

    companion object : TlMessageDecoder<TimezonesListItem> {
        override val constructor: Int
            get() = 2071260529

        /**
         * The decoder mirrors encodeBody step by step. It checks the vector constructor, reads a
         * count, decodes that many elements, and then reads hash last.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): TimezonesListItem {
            // Typing the decoder as TlDecoder<*> lets elements come back as generic TlMessage.
            // This matches the ArrayList<TlMessage> field.
            val decoder: TlDecoder<*> = Timezone
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            // A negative count is rejected before the loop runs. A count of zero yields an empty
            // list and goes straight on to hash.
            require(count >= 0) { "Invalid vector size: $count" }
            val timezones = ArrayList<TlMessage>()
            for (i in 0 until count) {
                // Each element's constructor is read inside unsafeDecodeFull, so a mismatched
                // element fails there.
                timezones.add(decoder.unsafeDecodeFull(stream) as TlMessage)
            }
            val hash = stream.readInt32(true)

            return TimezonesListItem(timezones, hash)
        }
    }
}
