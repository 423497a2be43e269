/*
 * Converts a six-string postal address to and from a TL-style byte stream. encodedSize predicts
 * how many bytes encodeBody writes, using encodedStringSize for each field. The companion decoder
 * rebuilds the object by reading the same six strings in the same order. The write order, the read
 * order and the two constructor values must stay in step for data to round-trip.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class PostAddress(
    /**
     * This property is required.
     */
    @JvmField var streetLine1: String,
    /**
     * This property is required.
     */
    @JvmField var streetLine2: String,
    /**
     * This property is required.
     */
    @JvmField var city: String,
    /**
     * This property is required.
     */
    @JvmField var state: String,
    /**
     * This property is required.
     */
    @JvmField var countryIso2: String,
    /**
     * This property is required.
     */
    @JvmField var postCode: String
) : TlType, TlMessage {
    /**
     * Must equal the companion's constructor so that encoded and decoded messages agree.
     */
    override val constructor: Int get() = 512535275

    /**
     * Adds the padded size of each of the six strings to the four id bytes, in encodeBody's order;
     * for example, if every field has a TlString size of 3, each takes 3 + 1 = 4 bytes with no
     * padding, giving 4 + 6 × 4 = 28.
     */
    override val encodedSize: Int get() {
        // Four bytes for the constructor id
        var pos = 4
        val streetLine1 = this.streetLine1
        pos = if (streetLine1 == null) {
            pos
        } else {
            pos + encodedStringSize(streetLine1)
        }
        val streetLine2 = streetLine2
        pos =
            pos + (if (streetLine2 == null) 0 else (encodedStringSize(
                streetLine2
            )))
        val city = city
        pos = pos + (if (city == null) 0 else (encodedStringSize(city)))
        val state = state
        pos = pos + (if (state == null) 0 else (encodedStringSize(state)))
        val countryIso2 = countryIso2
        pos = pos + (if (countryIso2 == null) 0 else (encodedStringSize(
            countryIso2
        )))
        val postCode = postCode
        pos = pos + (if (postCode == null) 0 else (encodedStringSize(
            postCode
        )))
        return pos
    }

    /**
     * Writes only the body, with no constructor id, and the field order must match
     * unsafeDecodeBody exactly.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(streetLine1)
        stream.writeString(streetLine2)
        stream.writeString(city)
        stream.writeString(state)
        stream.writeString(countryIso2)
        stream.writeString(postCode)
    }

    companion object : TlMessageDecoder<PostAddress> {
        /**
         * Reads the strings in the order encodeBody wrote them; if any read yields null, its !!
         * throws and no PostAddress is built.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): PostAddress {
            val streetLine1 = stream.readString(true)
            val streetLine2 = stream.readString(true)
            val city = stream.readString(true)
            val state = stream.readString(true)
            val countryIso2 = stream.readString(true)
            val postCode = stream.readString(true)
            return PostAddress(
                streetLine1!!,
                streetLine2!!,
                city!!,
                state!!,
                countryIso2!!,
                postCode!!
            )
        }

        override val constructor: Int get() = 512535275
    }
}

// Size of a string: its bytes plus a length prefix (one byte below 254, four otherwise), with padding
private fun encodedStringSize(value: String): Int {
    var size = TlString.encodedSize(value)
    // The prefix width depends on the size before the prefix is added, so 253 gets one byte and
    // 254 gets four.
    size += if (size < 254) 1 else 4
    // Rounds up to a multiple of four, so a size of 5 becomes 6 with its prefix and then 8.
    val rem = size and 3
    return size + (if (rem == 0) 0 else 4 - rem)
}
