/*
 * Describes live-location media: a geo point, a stopped switch, and optional heading, period and
 * proximityNotificationRadius. encodeBody packs these into one flags word, writes geoPoint in
 * full, then writes the present integers in the order heading, period, radius. The companion
 * decoder reads them back in that same order. Because this order differs from the bit numbering,
 * encodeBody, the decoder and encodedSize must change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class InputMediaGeoLive(
    public var stopped: Boolean,
    public var geoPoint: InputGeoPoint,
    public var heading: Int?,
    public var period: Int?,
    public var proximityNotificationRadius: Int?,
) : InputMedia {
    /**
     * Defaults to not stopped, with InputGeoPointNull and no optional fields.
     */
    public constructor() : this(false, InputGeoPointNull, null, null, null)
    override val encodedSize: Int
        get() {
            // 8 covers the flags word plus 4 more bytes. stopped adds nothing because it lives
            // only in bit 0, and each non-null integer adds 4.
            var size: Int = 8
            arrayOf(
                4 to heading,
                4 to period,
                4 to proximityNotificationRadius,
            ).forEach {
                if (it.second == null) return@forEach
                size += it.first
            }
            size += geoPoint.encodedSize
            return size
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Bit 0 is stopped, bit 1 period, bit 2 heading and bit 3 proximityNotificationRadius. For
        // example, stopped with period 60 gives 1 or 2 = 3, and the body then holds geoPoint and
        // the single period int.
        val flags: Int = 0 or (if (stopped) 1 else 0) or ((if (heading != null) 1 else 0) shl 2) or ((if (period != null) 1 else 0) shl 1) or ((if (proximityNotificationRadius != null) 1 else 0) shl 3)
        stream.writeInt32(flags)
        geoPoint.encodeFull(stream)
        if (heading != null) {
            stream.writeInt32(heading!!)
        }
        if (period != null) {
            stream.writeInt32(period!!)
        }
        if (proximityNotificationRadius != null) {
            stream.writeInt32(proximityNotificationRadius!!)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputMediaGeoLive) return false
        if (stopped != other.stopped) return false
        if (geoPoint != other.geoPoint) return false
        if (heading != other.heading) return false
        if (period != other.period) return false
        if (proximityNotificationRadius != other.proximityNotificationRadius) return false

        return true
    }

    override fun hashCode(): Int {
        var result = stopped.hashCode()
        result = 31 * result + geoPoint.hashCode()
        result = 31 * result + (heading ?: 0)
        result = 31 * result + (period ?: 0)
        result = 31 * result + (proximityNotificationRadius ?: 0)
        return result
    }

    override fun toString(): String =
        "InputMediaGeoLive(stopped=$stopped, geoPoint=$geoPoint, heading=$heading, period=$period, proximityNotificationRadius=$proximityNotificationRadius)"

    override val constructor: Int
        get() = -1759532989

    public companion object : TlMessageDecoder<InputMediaGeoLive> {
        override val constructor: Int
            get() = -1759532989

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMediaGeoLive {
            val flags: Int = stream.readInt32(true)
            // stopped is read from bit 0 alone and consumes no stream bytes.
            val stopped: Boolean = flags and (1 shl 0) != 0
            val hasHeading: Boolean = flags and (1 shl 2) != 0
            val hasPeriod: Boolean = flags and (1 shl 1) != 0
            val hasProximityNotificationRadius: Boolean = flags and (1 shl 3) != 0
            val geoPoint: InputGeoPoint = InputGeoPoint.unsafeDecodeFull(stream)
            // Reads heading before period, even though period has the lower bit, to match the
            // order in which encodeBody writes them.
            val heading: Int? = if (hasHeading) stream.readInt32(true) else null
            val period: Int? = if (hasPeriod) stream.readInt32(true) else null
            val proximityNotificationRadius: Int? = if (hasProximityNotificationRadius) stream.readInt32(true) else null
            return InputMediaGeoLive(
                stopped, geoPoint, heading, period, proximityNotificationRadius
            )
        }
    }
}
