/*
 * Geo point with coordinates, an access hash and an optional accuracy radius. Bit 1 of a leading
 * flags word signals whether the radius is present, and decode and encode walk the fields in the
 * same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class GeoPointItem(
    var long: Double,
    var lat: Double,
    val accessHash: Long,
    val accuracyRadius: Int?
) : GeoPoint {
    constructor() : this(
        0.0,
        0.0,
        0L,
        null
    )

    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<GeoPointItem> {
        override val constructor: Int = -1297942941

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GeoPointItem =
            run {
                // Only bit 1 is tested; any other flag bits are ignored.
                val flags = stream.readInt32(true)
                val hasAccuracyRadius = ((flags and 1) != 0)
                val long = stream.readDouble(true)
                val lat = stream.readDouble(true)
                val accessHash = stream.readInt64(true)
                val accuracyRadius = if (hasAccuracyRadius) (stream.readInt32(true)) else null
                GeoPointItem(
                    long,
                    lat,
                    accessHash,
                    accuracyRadius,
                )
            }
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        val localFields = if (accuracyRadius != null) 1 else 0
        stream.writeInt32(localFields)
        stream.writeDouble(long)
        stream.writeDouble(lat)
        stream.writeInt64(accessHash)
        if (accuracyRadius != null) {
            stream.writeInt32(accuracyRadius!!)
        }
    }

    /**
     * The constructor id (4), the flags (4) and 8 each for the two doubles and the hash give 32,
     * plus 4 when the radius is written, so for example 36 with a radius.
     */
    override val encodedSize: Int get() = (if (accuracyRadius == null) 0 else 4) + 32
}
