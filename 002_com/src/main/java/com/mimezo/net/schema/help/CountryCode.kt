/*
 * Models one country code entry with optional lists of prefixes and patterns, and converts it to
 * and from the binary stream format. encodeBody writes a flags word and the code string, then
 * writes each present list as a vector constructor, a count and its strings. unsafeDecodeBody
 * reads them back in the same order, and the flag bits decide which lists follow. A null list and
 * an empty list differ on the wire: null clears its flag and writes nothing, while an empty list
 * writes an 8-byte header with a count of zero.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

data class CountryCode(
    var countryCode: String,
    var prefixes: ArrayList<String>?,
    var patterns: ArrayList<String>?,
) : TlType, TlMessage {
    override val constructor: Int
        get() = 1107543535

    /**
     * Each present list costs 8 bytes for its vector header plus its strings' padded sizes. An
     * absent list adds nothing, which matches encodeBody.
     */
    override val encodedSize: Int
        get() = 8 +       // constructor and flags
            (prefixes?.let { list -> 8 + list.sumOf { stringSize(it) } } ?: 0) +
            (patterns?.let { list -> 8 + list.sumOf { stringSize(it) } } ?: 0) +
            stringSize(countryCode)

    override fun encodeBody(stream: AbstractSerializedData) {
        var flags = 0
        // Bit 0 flags the prefixes list and bit 1 flags the patterns list. This order must stay in
        // step with the order the decoder reads them.
        flags = flags or (if (prefixes != null) (1 shl 0) else 0)
        flags = flags or (if (patterns != null) (1 shl 1) else 0)
        stream.writeInt32(flags)
        stream.writeString(countryCode)
        prefixes?.let { list ->
            stream.writeInt32(481674261) // vector constructor
            stream.writeInt32(list.size)
            for (prefix in list) {
                stream.writeString(prefix)
            }
        }
        patterns?.let { list ->
            stream.writeInt32(481674261) // vector constructor
            stream.writeInt32(list.size)
            for (pattern in list) {
                stream.writeString(pattern)
            }
        }
    }

    companion object : TlMessageDecoder<CountryCode> {
        override val constructor: Int
            get() = 1107543535

        override fun unsafeDecodeBody(stream: AbstractSerializedData): CountryCode {
            val flags = stream.readInt32(true)
            val hasprefixes = flags and (1 shl 0) != 0
            val haspatterns = flags and (1 shl 1) != 0
            val countryCode = stream.readString(true)
            val prefixes = if (hasprefixes) {
                // A present list must start with the vector constructor. Anything else throws
                // UnknownConstructor before the count is read.
                val vectorConstructor = stream.readInt32(true)
                if (vectorConstructor != 481674261) {
                    throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
                }
                val count = stream.readInt32(true)
                val list = ArrayList<String>()
                // The count is taken from the stream as is, so a count of zero yields an empty
                // list rather than null.
                repeat(count) {
                    list.add(stream.readString(true))
                }
                list
            } else null
            val patterns = if (haspatterns) {
                val vectorConstructor = stream.readInt32(true)
                if (vectorConstructor != 481674261) {
                    throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
                }
                val count = stream.readInt32(true)
                val list = ArrayList<String>()
                repeat(count) {
                    list.add(stream.readString(true))
                }
                list
            } else null

            return CountryCode(
                countryCode!!,
                prefixes,
                patterns,
            )
        }
    }
}

// Encoded size of a string field; 0 when the field is absent.
private fun stringSize(value: String?): Int {
    if (value == null) {
        return 0
    }
    var size = TlString.encodedSize(value)
    // Uses the same rounding as the Country file's helper. For example, 10 bytes grow to 11 and
    // are then padded to 12.
    size += if (size < 254) 1 else 4
    val padding = size and 3
    return size + if (padding == 0) 0 else 4 - padding
}
