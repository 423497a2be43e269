/*
 * Represents the not-modified countries reply as one shared instance. The body is empty, so
 * encoding writes nothing here and decoding consumes nothing.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object CountriesListNotModified : CountriesList, TlMessageDecoder<CountriesListNotModified> {
    override val constructor: Int
        get() = 0x93cc1f32L.toInt()

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override val encodedSize: Int get() {
        // This counts only the 4-byte constructor value.
        var size = 4
        return size
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): CountriesListNotModified {
        return CountriesListNotModified
    }

    override fun toString(): String = "CountriesListNotModified"
}
