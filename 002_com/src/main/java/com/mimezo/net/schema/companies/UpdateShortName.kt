/*
 * Builds the request that sets a company's short name and reads back a Bool reply. encodeBody
 * writes the company and then the string, with no flags word, and the companion decoder reads them
 * in that order. encodedSize sums the same parts, so it must change whenever encodeBody does.
 */
package com.mimezo.net.schema.companies

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputCompany
import com.mimezo.tgnet.AbstractSerializedData

@Suppress("FINAL_UPPER_BOUND", "UNUSED_TYPEALIAS", "DuplicatedCode", "JSCommonMainSourcesDependencies")
public class UpdateShortName(

    public var company: InputCompany,

    public var shortName: String,
) : TlFunctionSingleton {

    override val constructor: Int = 1191555667

    override val encodedSize: Int
        get() {
            // Constructor id.
            var result: Int = 4
            result += company.encodedSize
            // The prefix is 1 byte below 254 and 4 bytes otherwise; for example, 300 gives 304,
            // already a multiple of 4, while 10 gives 11, padded to 12.
            result += TlString.encodedSize(shortName).let {
                // Length prefix, then padding up to a multiple of 4 bytes.
                val size = it + if (it < 254) 1 else 4
                val remainder = size and 3
                size + if (remainder == 0) 0 else 4 - remainder
            }
            return result
        }

    override fun decodeResponse(stream: AbstractSerializedData): Bool =
        Bool.unsafeDecodeFull(stream)

    override fun encodeBody(stream: AbstractSerializedData) {
        company.encodeFull(stream)
        stream.writeString(shortName)
    }

    override fun hashCode(): Int {
        var result = company.hashCode()
        // Combines the two fields with the usual factor of 31, matching the fields compared in
        // equals.
        result = 31 * result + shortName.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateShortName) return false
        if (company != other.company) return false
        if (shortName != other.shortName) return false
        return true
    }

    override fun toString(): String {
        return "UpdateShortName(company=$company, shortName=$shortName)"
    }

    public companion object : TlMessageDecoder<UpdateShortName> {

        override val constructor: Int = 1191555667

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateShortName = UpdateShortName(
            company = InputCompany.unsafeDecodeFull(stream),
            shortName = stream.readString(true)!!,
        )
    }
}
