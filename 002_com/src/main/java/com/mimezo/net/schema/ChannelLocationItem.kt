/*
 * Holds a location as a geo point and an address. encodeBody writes the geo point through
 * encodeFull, then the address string. The decoder reads them back in that same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class ChannelLocationItem(
    @get:JvmName("getGeoPoint")
    @set:JvmName("setGeoPoint")
    var geoPoint: GeoPoint,
    @get:JvmName("getAddress")
    @set:JvmName("setAddress")
    var address: String,
) : ChannelLocation {
    /**
     * This no-argument constructor fills the fields with GeoPointNull and an empty address.
     */
    constructor() : this(GeoPointNull, "")

    override val constructor: Int
        get() = 0x209b82dbu.toInt()

    override val encodedSize: Int
        get() {
            Tl.run {
                    // The 4 counts this type's constructor id. The geo point and address sizes are
                    // added on top.
                    var result: Int = 4
                result += geoPoint.encodedSize
                result += address.encodedSize
                return result
            }
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        geoPoint.encodeFull(stream)
        stream.writeString(address)
    }

    companion object : TlMessageDecoder<ChannelLocationItem> {
        override val constructor: Int
            get() = 0x209b82dbu.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelLocationItem {
                    // The geo point is decoded with unsafeDecodeFull, the read-side counterpart of
                    // encodeFull in encodeBody. It must come before the address to mirror the
                    // write order.
                    val geoPoint: GeoPoint = GeoPoint.unsafeDecodeFull(stream)
                val address: String = stream.readString(true)
                    return ChannelLocationItem(geoPoint, address)
        }

    }
}
