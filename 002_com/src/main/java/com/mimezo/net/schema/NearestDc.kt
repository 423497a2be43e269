package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Nearest datacenter information.
 *
 * @property country Code of the country we're closest to
 * @property thisDc Current DC
 * @property nearestDc Nearest DC
 */
public data class NearestDc(
	public var country: String,
	public var thisDc: Int,
	public var nearestDc: Int,
) : TlType, TlMessage {
	override val constructor: Int get() = -1910892683

	override val encodedSize: Int get() {
		// String: 1-byte length prefix below 254 bytes, 4-byte prefix otherwise
		var size = TlString.encodedSize(country)
		size = if (size < 254) size + 1 else size + 4
		val pad = size and 3
		if (pad != 0) size += 4 - pad
		// Constructor, thisDc and nearestDc
		return size + 12
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NearestDc) return false

		if (country != other.country) return false
		if (thisDc != other.thisDc) return false
		if (nearestDc != other.nearestDc) return false

		return true
	}

	override fun hashCode(): Int {
		// Covers the same three fields that equals compares, so equal values hash equally.
		return (country.hashCode() * 31 + thisDc) * 31 + nearestDc
	}

	override fun encodeBody(stream: AbstractSerializedData) {
		// The write order country, thisDc, nearestDc must match the read order in
		// unsafeDecodeBody.
		stream.writeString(this.country)
		stream.writeInt32(this.thisDc)
		stream.writeInt32(this.nearestDc)
	}

	public companion object : TlMessageDecoder<NearestDc> {
		override val constructor: Int = -1910892683

		override fun unsafeDecodeBody(stream: AbstractSerializedData): NearestDc {
			val country = stream.readString(true)
			val thisDc = stream.readInt32(true)
			val nearestDc = stream.readInt32(true)
			// The non-null assertion throws if the stream yields no string for country.
			return NearestDc(country!!, thisDc, nearestDc)
		}
	}
}
