/*
 * Models a country entry with an optional localized name and a list of nested code records, and
 * converts it to and from the binary stream format. encodeBody writes a flags word, then iso2 and
 * defaultName, then the name only when it is present, then a vector header and each nested record
 * in full. unsafeDecodeBody reads the same fields in the same order and uses the flag bits to know
 * which optional field follows. encodedSize predicts the byte count with the file's stringSize
 * helper.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

data class Country(
    var hidden: Boolean,
    var iso2: String,
    var defaultName: String,
    var name: String?,
    var countryCodes: ArrayList<TlMessage>,
) : TlType, TlMessage {
    override val constructor: Int
        get() = -1014526429

    /**
     * Sums the fixed 4-byte words, each string field's padded size and the nested records' own
     * sizes. The trailing 8 covers the vector constructor and the element count that encodeBody
     * writes.
     */
    override val encodedSize: Int
        get() = 8 +       // constructor and flags
            stringSize(name) +
            stringSize(iso2) +
            stringSize(defaultName) +
            8 + countryCodes.sumOf { it.encodedSize }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Bit 0 marks hidden and bit 1 marks a present name. The decoder tests the same bits, so
        // both sides must keep this layout.
        var flags = 0
        if (hidden) {
            flags = flags or (1 shl 0)
        }
        flags = flags or (if (name != null) (1 shl 1) else 0)
        stream.writeInt32(flags)
        stream.writeString(iso2)
        stream.writeString(defaultName)
        name?.let { stream.writeString(it) }
        stream.writeInt32(481674261) // vector constructor
        stream.writeInt32(countryCodes.size)
        for (code in countryCodes) {
            code.encodeFull(stream)
        }
    }

    companion object : TlMessageDecoder<Country> {
        override val constructor: Int
            get() = -1014526429

        override fun unsafeDecodeBody(stream: AbstractSerializedData): Country {
            val flags = stream.readInt32(true)
            val hidden = flags and (1 shl 0) != 0
            val hasname = flags and (1 shl 1) != 0
            val iso2 = stream.readString(true)
            val defaultName = stream.readString(true)
            val name = if (hasname) stream.readString(true) else null
            // The list must be preceded by the vector constructor. Any other value stops decoding
            // with UnknownConstructor, which names the expected value.
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            val countryCodes = ArrayList<TlMessage>()
            repeat(count) {
                // Each element is decoded with CountryCode's full decode, which mirrors the
                // encodeFull call on the write side.
                countryCodes.add(CountryCode.unsafeDecodeFull(stream))
            }

            return Country(
                hidden,
                iso2!!,
                defaultName!!,
                name,
                countryCodes,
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
    // Adds a 1-byte length prefix for sizes under 254, or 4 bytes otherwise, then rounds up to a
    // multiple of 4. For example, 5 becomes 6 and then 8, while 300 becomes 304 and needs no
    // padding.
    size += if (size < 254) 1 else 4
    val padding = size and 3
    return size + if (padding == 0) 0 else 4 - padding
}
