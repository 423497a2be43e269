/*
 * Represents a bot inline result that carries a geographic point with optional heading, live
 * period, proximity radius and reply markup, and converts it to and from the serialized stream.
 * encodeBody writes a flags word marking which optional fields are present, then the point and
 * each present optional in a fixed order. The companion decoder reads that flags word and consumes
 * the fields in the same order, so both sides must change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class BotInlineMessageMediaGeo(
    var geo: GeoPoint,
    var heading: Int?,
    var period: Int?,
    var proximityNotificationRadius: Int?,
    override var replyMarkup: ReplyMarkup?
) : BotInlineMessage {
    override val constructor: Int
        get() = 85477117

    /**
     * Uses the same presence checks as encodeBody; for example, with heading and period set and no
     * radius or markup, the result is 4 + 8 + 4 + the point's encodedSize.
     */
    override val encodedSize: Int
        get() {
            var size = 0
            if (heading != null) {
                size += 4
            }
            // Fixed part, which covers the 4-byte flags word.
            size += 8
            size += if (period != null) 4 else 0
            size += if (replyMarkup != null) replyMarkup!!.encodedSize else 0
            size += if (proximityNotificationRadius != null) 4 else 0
            size += geo.encodedSize
            return size
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        val hasHeading = this.heading != null
        val hasPeriod = this.period != null
        val hasProximityRadius = this.proximityNotificationRadius != null
        val hasReplyMarkup = this.replyMarkup != null
        // Bit 0 marks heading, bit 1 period, bit 2 reply markup and bit 3 proximity radius, and
        // the decoder tests the same masks 1, 2, 4 and 8.
        stream.writeInt32(
            (if (hasHeading) 1 else 0) or
            (if (hasPeriod) 1 shl 1 else 0) or
            (if (hasReplyMarkup) 1 shl 2 else 0) or
            (if (hasProximityRadius) 1 shl 3 else 0)
        )
        geo.encodeFull(stream)
        if (hasHeading) {
            stream.writeInt32(this.heading!!)
        }
        if (hasPeriod) {
            stream.writeInt32(this.period!!)
        }
        // Written before the reply markup even though its flag bit is higher, because the decoder
        // reads it in this position.
        if (hasProximityRadius) {
            stream.writeInt32(this.proximityNotificationRadius!!)
        }
        if (hasReplyMarkup) {
            replyMarkup!!.encodeFull(stream)
        }
    }
    companion object: TlMessageDecoder<BotInlineMessageMediaGeo> {
        override val constructor = 85477117
        override fun unsafeDecodeBody(stream: AbstractSerializedData): BotInlineMessageMediaGeo {
            val flags = stream.readInt32(true)
            val hasHeading = (flags and 1) != 0
            val hasPeriod = (flags and 2) != 0
            val hasReplyMarkup = (flags and 4) != 0
            val hasProximityNotificationRadius = (flags and 8) != 0
            val geo = GeoPoint.unsafeDecodeFull(stream) as GeoPoint
            var heading: Int? = null
            if (hasHeading) {
                heading = stream.readInt32(true)
            }
            var period: Int? = null
            if (hasPeriod) {
                period = stream.readInt32(true)
            }
            var proximityNotificationRadius: Int? = null
            if (hasProximityNotificationRadius) {
                proximityNotificationRadius = stream.readInt32(true)
            }
            var replyMarkup: ReplyMarkup? = null
            if (hasReplyMarkup) {
                replyMarkup = ReplyMarkup.unsafeDecodeFull(stream) as ReplyMarkup
            }
            return BotInlineMessageMediaGeo(geo, heading, period, proximityNotificationRadius, replyMarkup)
        }
    }
}
