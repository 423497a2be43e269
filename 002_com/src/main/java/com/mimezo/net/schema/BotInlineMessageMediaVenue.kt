/*
 * Encodes and decodes one venue inline bot message: a flags word, a geo point, five strings and an
 * optional reply markup, always in that order. encodeBody writes the fields, encodedSize predicts
 * their byte count, and the companion's unsafeDecodeBody reads them back in the same sequence, so
 * adding or reordering a field means changing all three together. Bit 2 of the flags is the only
 * sign that a reply markup follows. equals and hashCode compare all seven fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class BotInlineMessageMediaVenue(
    var geo: GeoPoint,
    var title: String,
    var address: String,
    var provider: String,
    var venueId: String,
    var venueType: String,
    override var replyMarkup: ReplyMarkup?,
) : BotInlineMessage {
    override fun encodeBody(stream: AbstractSerializedData) {
        // Only bit 2 is ever set here, and it tells the decoder whether a reply markup follows the
        // strings; with replyMarkup null the flags word is 0.
        val flags = 0.let { var f = it; if (replyMarkup != null) f = f or (1 shl 2); f }
        stream.writeInt32(flags)
        geo.encodeFull(stream)
        stream.writeString(title)
        stream.writeString(address)
        stream.writeString(provider)
        stream.writeString(venueId)
        stream.writeString(venueType)
        // Written last and only when present, matching the bit-2 check in unsafeDecodeBody.
        replyMarkup?.encodeFull(stream)
    }

    override val encodedSize: Int get() {
        var _size = 0
        _size += replyMarkup?.encodedSize ?: 0
        // Fixed 8 bytes, 4 of which are the flags word from encodeBody; the geo point and the
        // markup add their own encodedSize.
        _size += 8
        _size += geo.encodedSize
        // each string: length prefix plus alignment bytes
        if (title != null) {
            var n = TlString.encodedSize(title)
            // Strings shorter than 254 get a 1-byte length prefix and longer ones get 4, then the
            // total is rounded up to a multiple of 4. Example: if TlString.encodedSize returns 5,
            // n becomes 6, pad is 2 and 8 is added; for 300, n becomes 304, pad is 0 and 304 is
            // added.
            n += if (n < 254) 1 else 4
            val pad = n and 3
            _size += n + if (pad == 0) 0 else 4 - pad
        }
        if (address != null) {
            var n = TlString.encodedSize(address)
            n += if (n < 254) 1 else 4
            val pad = n and 3
            _size += n + if (pad == 0) 0 else 4 - pad
        }
        if (provider != null) {
            var n = TlString.encodedSize(provider)
            n += if (n < 254) 1 else 4
            val pad = n and 3
            _size += n + if (pad == 0) 0 else 4 - pad
        }
        if (venueId != null) {
            var n = TlString.encodedSize(venueId)
            n += if (n < 254) 1 else 4
            val pad = n and 3
            _size += n + if (pad == 0) 0 else 4 - pad
        }
        if (venueType != null) {
            var n = TlString.encodedSize(venueType)
            n += if (n < 254) 1 else 4
            val pad = n and 3
            _size += n + if (pad == 0) 0 else 4 - pad
        }
        return _size
    }

    override val constructor: Int
        get() = -1970903652

    override fun toString(): String = "BotInlineMessageMediaVenue(geo=$geo, title=$title, address=$address, provider=$provider, venueId=$venueId, venueType=$venueType, replyMarkup=$replyMarkup)"

    companion object : TlMessageDecoder<BotInlineMessageMediaVenue> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): BotInlineMessageMediaVenue {
            // Flags must be read before any field so the bit-2 test can decide on the markup; the
            // named arguments below are evaluated in the order written, which matches the write
            // order in encodeBody, and each !! turns a null string read into a
            // NullPointerException.
            val flags = stream.readInt32(true)
            return BotInlineMessageMediaVenue(
                geo = GeoPoint.unsafeDecodeFull(stream),
                title = stream.readString(true)!!,
                address = stream.readString(true)!!,
                provider = stream.readString(true)!!,
                venueId = stream.readString(true)!!,
                venueType = stream.readString(true)!!,
                replyMarkup = run {
                    // A clear bit yields null and reads no bytes; a set bit decodes the markup
                    // through ReplyMarkup.unsafeDecodeFull.
                    val bit = 2
                    val isBitSet = (flags shr bit) and 1 != 0
                    if (isBitSet) ReplyMarkup.unsafeDecodeFull(stream)
                    else null
                },
            )
        }

        override val constructor: Int
            get() = -1970903652
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BotInlineMessageMediaVenue) return false

        if (geo != other.geo) return false
        if (title != other.title) return false
        if (address != other.address) return false
        if (provider != other.provider) return false
        if (venueId != other.venueId) return false
        if (venueType != other.venueType) return false
        if (replyMarkup != other.replyMarkup) return false
        return true
    }

    override fun hashCode(): Int {
        var _hashCode = 0
        _hashCode = 31 * _hashCode + geo.hashCode()
        _hashCode = 31 * _hashCode + title.hashCode()
        _hashCode = 31 * _hashCode + address.hashCode()
        _hashCode = 31 * _hashCode + provider.hashCode()
        _hashCode = 31 * _hashCode + venueId.hashCode()
        _hashCode = 31 * _hashCode + venueType.hashCode()
        // In Kotlin, hashCode on a null replyMarkup returns 0, so a message without a markup still
        // hashes without error.
        _hashCode = 31 * _hashCode + replyMarkup.hashCode()
        return _hashCode
    }

}
