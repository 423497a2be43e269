/*
 * Holds a location built from a geo point, an access hash and four int parameters, and moves it to
 * and from the TL binary stream. encodeBody writes the nested geo point with its constructor id
 * first, then the fixed-width fields. The companion's unsafeDecodeBody reads them back in that
 * same order, and encodedSize predicts the written size.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class InputWebFileGeoPointLocation(
    var geoPoint: InputGeoPoint,
    var accessHash: Long,
    var w: Int,
    var h: Int,
    var zoom: Int,
    var scale: Int
) : InputWebFileLocation {
    override fun encodeBody(stream: AbstractSerializedData) {
        geoPoint.encodeFull(stream)
        stream.writeInt64(accessHash)
        stream.writeInt32(w)
        stream.writeInt32(h)
        stream.writeInt32(zoom)
        stream.writeInt32(scale)
    }

    override val encodedSize: Int get() {
        // 28 is 8 bytes for accessHash, 16 for the four ints and 4 for this object's own
        // constructor id; for example, a geoPoint.encodedSize of 20 gives 48.
        val i = geoPoint.encodedSize + 28
        return i
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputWebFileGeoPointLocation) return false
        return geoPoint == other.geoPoint &&
                accessHash == other.accessHash &&
                w == other.w &&
                h == other.h &&
                zoom == other.zoom &&
                scale == other.scale
    }

    override fun hashCode(): Int {
        var hashCode = geoPoint.hashCode()
        hashCode = hashCode * 31 + accessHash.hashCode()
        hashCode = hashCode * 31 + w
        hashCode = hashCode * 31 + h
        hashCode = hashCode * 31 + zoom
        hashCode = hashCode * 31 + scale
        return hashCode
    }

    override fun toString(): String {
        return "InputWebFileGeoPointLocation(" +
                "geoPoint=$geoPoint, " +
                "accessHash=$accessHash, " +
                "w=$w, " +
                "h=$h, " +
                "zoom=$zoom, " +
                "scale=$scale)"
    }

    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<InputWebFileGeoPointLocation> {
        override val constructor: Int = 0x9f2221c9.toInt()

        /**
         * Named arguments are evaluated in the order written, so the stream is read geoPoint
         * first, then accessHash, w, h, zoom and scale, matching encodeBody.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputWebFileGeoPointLocation =
            InputWebFileGeoPointLocation(
                geoPoint = InputGeoPoint.unsafeDecodeFull(stream),
                accessHash = stream.readInt64(true),
                w = stream.readInt32(true),
                h = stream.readInt32(true),
                zoom = stream.readInt32(true),
                scale = stream.readInt32(true)
            )
    }
}
