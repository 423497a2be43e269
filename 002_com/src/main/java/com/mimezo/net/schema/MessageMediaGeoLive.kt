/*
 * Encodes and decodes a live location entry: a point, a period, and an optional heading and
 * proximity radius. Bits 0 and 1 of a leading flags word mark the heading and the radius. The
 * writer and the reader use the same order (flags, point, heading, period, radius), so either side
 * must change with the other.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class MessageMediaGeoLive(
    var geo: GeoPoint,
    var heading: Int?,
    var period: Int,
    var proximityNotificationRadius: Int?
) : MessageMedia {
    override val constructor: Int get() = 0xB940C666u.toInt()

    override val encodedSize: Int get() {
        val heading = this.heading
        val proximityNotificationRadius = this.proximityNotificationRadius
        // constructor id
        var size = 4
        size += geo.encodedSize
        // flags, then the optional heading
        size += 4 + (if (heading != null) 4 else 0)
        // period
        size += 4
        // Example: with a heading and no radius the size is 4 + point + 8 + 4, which is the
        // point's size plus 16.
        size += if (proximityNotificationRadius != null) 4 else 0
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        val heading = this.heading
        val proximityNotificationRadius = this.proximityNotificationRadius
        // A heading alone gives flags 1, a radius alone gives 2, and both give 3.
        val flags = (if (heading != null) 1 shl 0 else 0) or (if (proximityNotificationRadius != null) 1 shl 1 else 0)
        stream.writeInt32(flags)
        geo.encodeFull(stream)
        if (heading != null) {
            stream.writeInt32(heading)
        }
        stream.writeInt32(period)
        if (proximityNotificationRadius != null) {
            stream.writeInt32(proximityNotificationRadius)
        }
    }

    companion object : TlMessageDecoder<MessageMediaGeoLive> {
        override val constructor: Int get() = 0xB940C666u.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageMediaGeoLive {
            val flags = stream.readInt32(true)
            // Both presence bits are taken from flags before the point is read, since the optional
            // fields follow the point in the stream.
            val hasHeading = (flags and (1 shl 0)) != 0
            val hasProximityNotificationRadius = (flags and (1 shl 1)) != 0
            val geo = GeoPoint.unsafeDecodeFull(stream)
            val heading = if (hasHeading) stream.readInt32(true) else null
            val period = stream.readInt32(true)
            val proximityNotificationRadius = if (hasProximityNotificationRadius) stream.readInt32(true) else null
            return MessageMediaGeoLive(geo, heading, period, proximityNotificationRadius)
        }
    }
}
