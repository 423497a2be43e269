/*
 * A request message that carries a company reference and a short name and expects a Bool reply.
 * The company is written by its own encodeFull, then the short name as a length-prefixed string.
 * The companion's unsafeDecodeBody reads the same two fields in the same order, so encodeBody and
 * unsafeDecodeBody must change together. encodedSize must equal the bytes encodeBody writes plus
 * the 4-byte constructor id.
 */
package com.mimezo.net.schema.companies

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputCompany
import com.mimezo.tgnet.AbstractSerializedData

class CheckShortName(
    val company: InputCompany,
    val shortName: String
) : TlFunctionSingleton {
    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<CheckShortName> {
        override val constructor: Int = -459214135

        override fun unsafeDecodeBody(stream: AbstractSerializedData): CheckShortName = CheckShortName(
            InputCompany.unsafeDecodeFull(stream),
            stream.readString(true)!!
        )
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        company.encodeFull(stream)
        stream.writeString(shortName)
    }

    override val encodedSize: Int get() {
        // String length prefix: one byte below 254, four bytes otherwise
        var shortNameSize = TlString.encodedSize(shortName)
        // For a 5-byte name: 5 + 1 = 6, and 6 and 3 = 2, so 2 bytes of padding give 8. For a
        // 300-byte name: 300 + 4 = 304, which is already a multiple of 4.
        shortNameSize += if (shortNameSize < 254) 1 else 4
        val shortNamePadding = shortNameSize and 3
        if (shortNamePadding != 0) shortNameSize += 4 - shortNamePadding
        // The added 4 is the constructor id, which is written ahead of the body.
        return company.encodedSize +
                4 +
                shortNameSize
    }

    /**
     * The reply is decoded through Bool's full decoder, so its constructor id is read from the
     * stream.
     */
    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckShortName) return false

        if (company != other.company) return false
        if (shortName != other.shortName) return false

        return true
    }

    override fun hashCode(): Int = run {
        company.hashCode() * 31 +
                shortName.hashCode()
    }

    override fun toString(): String = "CheckShortName(" +
            "company=$company, " +
            "shortName=$shortName" +
            ")"
}
