/*
 * Serializes a request that pairs a company reference with a new title and decodes the reply as a
 * Company. There are no optional fields, so encodeBody writes the company and then the title with
 * no flags word. unsafeDecodeBody reads them back in that same order.
 */
package com.mimezo.net.schema.companies

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Company
import com.mimezo.net.schema.InputCompany
import com.mimezo.tgnet.AbstractSerializedData

data class Edit(
    @JvmField var company: InputCompany,
    @JvmField var title: String,
) : TlFunctionSingleton {
    // constructor: companies.edit company:InputCompany title:string = Company
    override val constructor
        get() = Companion.constructor

    override fun encodeBody(stream: AbstractSerializedData) {
        company.encodeFull(stream)
        stream.writeString(title)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Company =
        Company.unsafeDecodeFull(stream)

    override val encodedSize: Int get() {
        // This is a base of 4 bytes; unlike CreateUser and EditBanned, there is no flags word to
        // count.
        var size = 4
        size += company.encodedSize
        size += stringSize(title)
        return size
    }

    // Encoded string size including the length prefix and padding
    private fun stringSize(value: String): Int {
        var size = TlString.encodedSize(value)
        size += if (size < 254) 1 else 4
        val padding = size and 3
        return size + if (padding == 0) 0 else 4 - padding
    }

    companion object : TlMessageDecoder<Edit> {
        override val constructor = 1960538552
        override fun unsafeDecodeBody(stream: AbstractSerializedData): Edit {
            // Named arguments are evaluated in the order written, so company is read before title,
            // matching the order encodeBody writes them in.
            return Edit(
                company = InputCompany.unsafeDecodeFull(stream),
                title = stream.readString(true)!!,
            )
        }

    }
}
