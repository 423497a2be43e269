/*
 * Holds a venue inline bot message (location, title, address, provider, venue id and type,
 * optional reply markup) and serializes it in both directions. encodeBody writes an int32 flags
 * word using only bit 4 to mark a reply markup, then the geo point, five strings and the optional
 * markup. The companion decodes in the same order and reads the markup only when bit 4 is set.
 * encodedSize sums a fixed 8 bytes, the nested objects' sizes and each string's padded length.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class InputBotInlineMessageMediaVenue(
    geoPoint: InputGeoPoint,
    title: String,
    address: String,
    provider: String,
    venueId: String,
    venueType: String,
    replyMarkup: ReplyMarkup?,
) : InputBotInlineMessage {
    var geoPoint: InputGeoPoint = geoPoint

    var title: String = title

    var address: String = address

    var provider: String = provider

    var venueId: String = venueId

    var venueType: String = venueType

    var replyMarkup: ReplyMarkup? = replyMarkup

    override fun encodeBody(stream: AbstractSerializedData) {
        // Only bit 4 is ever set here, so flags is either 0 or 4.
        val flags = (if (replyMarkup != null) 4 else 0)
        stream.writeInt32(flags)
        // The geo point precedes the strings; reordering any of these writes would desynchronize
        // from unsafeDecodeBody.
        geoPoint.encodeFull(stream)
        stream.writeString(title)
        stream.writeString(address)
        stream.writeString(provider)
        stream.writeString(venueId)
        stream.writeString(venueType)
        // The check reads the flag bit so output matches the announced flags; the !! is guarded
        // because bit 4 implies a non-null replyMarkup.
        if ((flags and 4) != 0) {
            replyMarkup!!.encodeFull(stream)
        }
    }

    override val encodedSize: Int get() {
        // The base of 8 bytes includes the flags word, and the markup adds its size only when
        // present.
        var size = 8
        size += (if (replyMarkup != null) replyMarkup!!.encodedSize else 0)
        size += (if (geoPoint != null) geoPoint.encodedSize else 0)
        run {
            if (title != null) {
                // Length prefix plus padding
                var sl = TlString.encodedSize(title)
                // Each string gets a 1-byte length prefix below 254 bytes and a 4-byte prefix
                // otherwise, then is padded to a 4-byte boundary. For example, a 10-byte address
                // gives 11 and then 12.
                sl += if (sl < 254) 1 else 4
                val pad = sl and 0x03
                size += sl + (if (pad == 0) 0 else 4 - pad)
            }
        }
        run {
            if (address != null) {
                var sl = TlString.encodedSize(address)
                sl += if (sl < 254) 1 else 4
                val pad = sl and 0x03
                size += sl + (if (pad == 0) 0 else 4 - pad)
            }
        }
        run {
            if (provider != null) {
                var sl = TlString.encodedSize(provider)
                sl += if (sl < 254) 1 else 4
                val pad = sl and 0x03
                size += sl + (if (pad == 0) 0 else 4 - pad)
            }
        }
        run {
            if (venueId != null) {
                var sl = TlString.encodedSize(venueId)
                sl += if (sl < 254) 1 else 4
                val pad = sl and 0x03
                size += sl + (if (pad == 0) 0 else 4 - pad)
            }
        }
        run {
            if (venueType != null) {
                var sl = TlString.encodedSize(venueType)
                sl += if (sl < 254) 1 else 4
                val pad = sl and 0x03
                size += sl + (if (pad == 0) 0 else 4 - pad)
            }
        }
        return size
    }

    override val constructor: Int get() {
        return 1098628881
    }

    override fun hashCode(): Int {
        // Fields are combined with the multiplier 31 in declaration order, and a null replyMarkup
        // contributes 0.
        var result = geoPoint.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + provider.hashCode()
        result = 31 * result + venueId.hashCode()
        result = 31 * result + venueType.hashCode()
        result = 31 * result + (replyMarkup?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        // An identity check returns early before comparing the fields one by one.
        if (this === other) return true
        if (other !is InputBotInlineMessageMediaVenue) return false

        if (geoPoint != other.geoPoint) return false
        if (title != other.title) return false
        if (address != other.address) return false
        if (provider != other.provider) return false
        if (venueId != other.venueId) return false
        if (venueType != other.venueType) return false
        if (replyMarkup != other.replyMarkup) return false

        return true
    }

    override fun toString(): String {
        return "InputBotInlineMessageMediaVenue(geoPoint=$geoPoint, title=$title, address=$address, " +
                "provider=$provider, venueId=$venueId, venueType=$venueType, replyMarkup=$replyMarkup)"
    }

    companion object : TlMessageDecoder<InputBotInlineMessageMediaVenue> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputBotInlineMessageMediaVenue {
            val flags = stream.readInt32(true)
            // Only bit 4 is inspected, so any other bits in the flags word are ignored on decode.
            val hasReplyMarkup = flags and 4 != 0
            // The arguments follow constructor order, which mirrors encodeBody: geo point, five
            // strings, then the optional markup.
            return InputBotInlineMessageMediaVenue(
                InputGeoPoint.unsafeDecodeFull(stream),
                stream.readString(true),
                stream.readString(true),
                stream.readString(true),
                stream.readString(true),
                stream.readString(true),
                if (hasReplyMarkup) ReplyMarkup.unsafeDecodeFull(stream) else null
            )
        }

        override val constructor: Int get() {
            return 1098628881
        }
    }
}
