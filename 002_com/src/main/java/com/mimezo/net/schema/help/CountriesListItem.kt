/*
 * Holds a vector of country messages plus a hash. They are written as the vector header, the
 * count, each element in full, then the hash. The companion decoder reads them back in that same
 * order.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

data class CountriesListItem(val countries: ArrayList<TlMessage>, val hash: Int) : CountriesList {
    override val constructor: Int
        get() = 0x87d0759eL.toInt()

    override fun encodeBody(stream: AbstractSerializedData) {
        // vector header
        stream.writeInt32(481674261)
        stream.writeInt32(countries.size)
        for (v in countries) v.encodeFull(stream)
        stream.writeInt32(hash)
    }

    override val encodedSize: Int get() {
        // encodeBody writes three fixed words (header, count and hash), and 4 more bytes are
        // counted for the constructor value. Each country then adds its own full size, so two
        // 12-byte countries give 40.
        var size = 16
        if (countries != null) for (v in countries) size += v.encodedSize
        return size
    }

    companion object : TlMessageDecoder<CountriesListItem> {
        override val constructor: Int
            get() = 0x87d0759eL.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): CountriesListItem {
            return CountriesListItem(
                countries = run {
                    // vector header
                    val magic = stream.readInt32(true)
                    if (magic != 481674261) throw UnknownConstructor(magic.toUInt(), intArrayOf(481674261))
                    val count = stream.readInt32(true)
                    val list = ArrayList<TlMessage>()
                    // Elements go through Country's full decoder. The hash is read only after
                    // every element has been read.
                    for (i in 0 until count) list.add(Country.unsafeDecodeFull(stream))
                    list
                },
                hash = stream.readInt32(true),
            )
        }
    }
}
