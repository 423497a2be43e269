/*
 * Holds venue media: a geo point followed by five strings. encodeBody writes them in field order,
 * the companion decoder reads them back in that order, and encodedSize predicts the byte count by
 * adding 4, the point's own size and each string's padded size.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class MessageMediaVenue(
    var geo: GeoPoint,var title: String,var address: String,var provider: String,var venueId: String,var venueType: String) : MessageMedia  {

	override val encodedSize: Int
		get() {
			var size = 4
			size += geo.encodedSize
			// TL string size: byte length, length prefix and padding
			size += TlString.encodedSize(title).let { length ->
				val total = length + if (length < 254) 1 else 4
				// For a non-negative total, masking with 3 equals total mod 4, which tells how far
				// the string runs past a 4-byte boundary.
				val remainder = total and 3
				total + if (remainder == 0) 0 else 4 - remainder
			}
			// Uses the same prefix-and-padding rule as title; the five blocks must match the bytes
			// writeString produces, or the reported size will differ from the written size.
			size += TlString.encodedSize(address).let { length ->
				val total = length + if (length < 254) 1 else 4
				val remainder = total and 3
				total + if (remainder == 0) 0 else 4 - remainder
			}
			size += TlString.encodedSize(provider).let { length ->
				val total = length + if (length < 254) 1 else 4
				val remainder = total and 3
				total + if (remainder == 0) 0 else 4 - remainder
			}
			size += TlString.encodedSize(venueId).let { length ->
				val total = length + if (length < 254) 1 else 4
				val remainder = total and 3
				total + if (remainder == 0) 0 else 4 - remainder
			}
			size += TlString.encodedSize(venueType).let { length ->
				val total = length + if (length < 254) 1 else 4
				val remainder = total and 3
				total + if (remainder == 0) 0 else 4 - remainder
			}
			return size
		}

	override fun encodeBody(stream: AbstractSerializedData) {

		geo.encodeFull(stream)
		stream.writeString(title)
		stream.writeString(address)
		stream.writeString(provider)
		stream.writeString(venueId)
		stream.writeString(venueType)

	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MessageMediaVenue) return false

		if (geo != other.geo) return false
		if (title != other.title) return false
		if (address != other.address) return false
		if (provider != other.provider) return false
		if (venueId != other.venueId) return false
		if (venueType != other.venueType) return false

		return true
	}
	override val constructor: Int
		get() = MessageMediaVenue.constructor
	override fun hashCode(): Int {
		var result = geo.hashCode()
		result = 31 * result + title.hashCode()
		result = 31 * result + address.hashCode()
		result = 31 * result + provider.hashCode()
		result = 31 * result + venueId.hashCode()
		result = 31 * result + venueType.hashCode()
		return result
	}
	override fun toString(): String = "MessageMediaVenue(geo=$geo, title=$title, address=$address, provider=$provider, venueId=$venueId, venueType=$venueType)"

	companion object : TlMessageDecoder<MessageMediaVenue> {

		override val constructor: Int = 784356159

		/**
		 * Each string read is forced non-null with !!, so a null result from readString throws
		 * NullPointerException instead of building a partial venue.
		 */
		override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageMediaVenue = MessageMediaVenue(
			geo = GeoPoint.unsafeDecodeFull(stream),
			title = stream.readString(true)!!,
			address = stream.readString(true)!!,
			provider = stream.readString(true)!!,
			venueId = stream.readString(true)!!,
			venueType = stream.readString(true)!!
		)

	}

}
