/*
 * Holds an inline bot message sharing a geographic point and converts it to and from a TL byte
 * stream. Three optional integers and an optional reply markup are each signalled by a bit in the
 * leading flags word. encodedSize, encodeBody and the companion decoder must agree on those bits
 * and on one field order: flags, geoPoint, heading, period, radius, markup. Equality and hashing
 * cover all five properties.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * TL object inputBotInlineMessageMediaGeo; flag values 1, 2, 8 and 4 mark heading, period,
 * proximityNotificationRadius and replyMarkup.
 */
class InputBotInlineMessageMediaGeo(
    var geoPoint: InputGeoPoint,
    var heading: Int?,
    var period: Int?,
    var proximityNotificationRadius: Int?,
    var replyMarkup: ReplyMarkup?,
) : InputBotInlineMessage {
    override val constructor: Int
        get() = InputBotInlineMessageMediaGeo.constructor

    /**
     * Each present optional integer adds 4 bytes. For example, heading 90 and radius 100 with no
     * period or markup give 8 plus the geoPoint size plus 8.
     */
    override val encodedSize: Int get() {
        var size = 8 + (geoPoint?.encodedSize ?: 0)
        size += heading?.let { 4 } ?: 0
        size += period?.let { 4 } ?: 0
        size += proximityNotificationRadius?.let { 4 } ?: 0
        size += replyMarkup?.encodedSize ?: 0
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // With the example above, flags are 1 or 8, giving 9. Bit values do not follow write
        // order, so the radius (bit 8) is still written before the markup (bit 4).
        val flagsValue = ((heading?.let { 1 } ?: 0) or (period?.let { 2 } ?: 0) or (proximityNotificationRadius?.let { 8 } ?: 0)) or (replyMarkup?.let { 4 } ?: 0)
        stream.writeInt32(flagsValue)
        // The point always comes right after the flags word and before every optional field.
        geoPoint?.encodeFull(stream)
        heading?.let {
            stream.writeInt32(it)
        }
        period?.let {
            stream.writeInt32(it)
        }
        proximityNotificationRadius?.let {
            stream.writeInt32(it)
        }
        replyMarkup?.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputBotInlineMessageMediaGeo) return false
        if (geoPoint != other.geoPoint) return false
        if (heading != other.heading) return false
        if (period != other.period) return false
        if (proximityNotificationRadius != other.proximityNotificationRadius) return false
        if (replyMarkup != other.replyMarkup) return false
        return true
    }

    override fun hashCode(): Int {
        // Null optional properties contribute 0, which matches equals treating two nulls as equal.
        var result = geoPoint.hashCode()
        result = 31 * result + (heading?.hashCode() ?: 0)
        result = 31 * result + (period?.hashCode() ?: 0)
        result = 31 * result + (proximityNotificationRadius?.hashCode() ?: 0)
        result = 31 * result + (replyMarkup?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InputBotInlineMessageMediaGeo(geoPoint=$geoPoint, heading=$heading, period=$period, proximityNotificationRadius=$proximityNotificationRadius, replyMarkup=$replyMarkup)"
    }

    companion object : TlMessageDecoder<InputBotInlineMessageMediaGeo> {
        override val constructor: Int = 0x96929a85.toInt()

        /**
         * The flags are read first because every optional read below depends on them. If a bit is
         * set without its value in the stream, all following reads are misaligned.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputBotInlineMessageMediaGeo {
            val flags = stream.readInt32(true)
            val hasHeading = flags and 0x1 != 0
            val hasPeriod = flags and 0x2 != 0
            val hasProximityNotificationRadius = flags and 0x8 != 0
            val hasReplyMarkup = flags and 0x4 != 0
            val geoPoint = InputGeoPoint.unsafeDecodeFull(stream)
            // A field that is absent stays null, so re-encoding it clears the same bit and the
            // flags round-trip unchanged.
            val heading = if (hasHeading) {
                stream.readInt32(true)
            } else {
                null
            }
            val period = if (hasPeriod) {
                stream.readInt32(true)
            } else {
                null
            }
            val proximityNotificationRadius = if (hasProximityNotificationRadius) {
                stream.readInt32(true)
            } else {
                null
            }
            // The markup is read last even though its bit 4 is lower than the radius's bit 8.
            val replyMarkup = if (hasReplyMarkup) ReplyMarkup.unsafeDecodeFull(stream) else null
            return InputBotInlineMessageMediaGeo(
                geoPoint,
                heading,
                period,
                proximityNotificationRadius,
                replyMarkup,
            )
        }
    }
}
