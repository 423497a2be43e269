/*
 * A request that creates a company from a title and a short name and decodes its reply as a
 * Company. The body is two length-prefixed strings, title first, and unsafeDecodeBody reads them
 * in that same order. encodedSize mirrors encodeBody's padding for each string and adds the 4-byte
 * constructor id.
 */
package com.mimezo.net.schema.companies

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Company
import com.mimezo.tgnet.AbstractSerializedData

class Create(
    val title: String,
    val shortName: String
) : TlFunctionSingleton {
    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<Create> {
        override val constructor: Int = -996832788

        override fun unsafeDecodeBody(stream: AbstractSerializedData): Create {
            val title = stream.readString(true)
            val shortName = stream.readString(true)
            // Both strings are read before either null check, so a null title still consumes the
            // short name from the stream before the NullPointerException.
            return Create(title!!, shortName!!)
        }
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(title)
        stream.writeString(shortName)
    }

    override val encodedSize: Int get() {
        // String length prefix: one byte below 254, four bytes otherwise
        var titleSize = TlString.encodedSize(title)
        // A 253-byte title gives 254, and 254 and 3 = 2, so it pads to 256. A 254-byte title takes
        // the 4-byte prefix: 258 pads to 260.
        titleSize += if (titleSize < 254) 1 else 4
        val titlePadding = titleSize and 3
        if (titlePadding != 0) titleSize += 4 - titlePadding

        var shortNameSize = TlString.encodedSize(shortName)
        // The same rule applies separately to the short name. Its padding never shares bytes with
        // the title's.
        shortNameSize += if (shortNameSize < 254) 1 else 4
        val shortNamePadding = shortNameSize and 3
        if (shortNamePadding != 0) shortNameSize += 4 - shortNamePadding

        return titleSize +
                4 +
                shortNameSize
    }

    /**
     * The reply is decoded through Company's full decoder, so its constructor id is read from the
     * stream first.
     */
    override fun decodeResponse(stream: AbstractSerializedData): Company = Company.unsafeDecodeFull(stream)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Create) return false

        if (title != other.title) return false
        if (shortName != other.shortName) return false

        return true
    }

    override fun hashCode(): Int = run {
        title.hashCode() * 31 +
                shortName.hashCode()
    }

    override fun toString(): String = "Create(" +
            "title=$title, " +
            "shortName=$shortName" +
            ")"
}
