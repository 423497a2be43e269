/*
 * Converts a venue media value to and from its binary wire form: a geo point followed by five
 * strings in fixed order, with no flags and no optional fields. encodedSize adds the same string
 * framing that writeString is expected to produce, and the companion decoder reads fields in the
 * order encodeBody writes them.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

/**
 * {@link InputMedia}
 * Venue
 * @constructor TL Constructor.
 * @param geoPoint Geolocation
 * @param title Venue name
 * @param address Address
 * @param provider Venue provider
 * @param venueId Venue ID in the provider's database
 * @param venueType Venue type in the provider's database
 */
public data class InputMediaVenue(
    public var geoPoint: InputGeoPoint = InputGeoPointNull,
    public var title: String = "",
    public var address: String = "",
    public var provider: String = "",
    public var venueId: String = "",
    public var venueType: String = ""
) : InputMedia {

    override val constructor: Int
        get() = -1052959727

    override val encodedSize: Int get() {
        // string bytes plus length prefix and alignment padding
        fun stringSize(value: String): Int {
            var length = TlString.encodedSize(value)
            // A string under 254 bytes takes a one-byte length prefix; longer strings take four
            // bytes.
            length += if (length < 254) 1 else 4
            val padding = length and 3
            // This rounds the total up to a multiple of four. For example, 10 bytes becomes 11 and
            // pads to 12, while 300 bytes becomes 304 and needs no padding.
            return length + if (padding == 0) 0 else 4 - padding
        }

        var size = 0
        size += geoPoint.encodedSize
        size += 4 // constructor
        size += stringSize(title)
        size += stringSize(address)
        size += stringSize(provider)
        size += stringSize(venueId)
        size += stringSize(venueType)

        return size

    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // This order must match unsafeDecodeBody exactly, since strings carry no field tags.
        geoPoint.encodeFull(stream)
        stream.writeString(title)
        stream.writeString(address)
        stream.writeString(provider)
        stream.writeString(venueId)
        stream.writeString(venueType)

    }

    public companion object : TlMessageDecoder<InputMediaVenue> {
        override val constructor: Int
            get() = -1052959727

        @Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DuplicatedCode")
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMediaVenue {
            val geoPoint = InputGeoPoint.unsafeDecodeFull(stream)
            val title = stream.readString(true)
            val address = stream.readString(true)
            val provider = stream.readString(true)
            val venueId = stream.readString(true)
            val venueType = stream.readString(true)

            // If readString returns null for any field, the !! operator throws
            // NullPointerException.
            return InputMediaVenue(geoPoint, title!!, address!!, provider!!, venueId!!, venueType!!)

        }

    }
}
