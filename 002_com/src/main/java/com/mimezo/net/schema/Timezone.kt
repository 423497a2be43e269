/*
 * Holds one timezone entry, made of an integer timezoneId, the strings name and id, and an integer
 * utcOffset, and converts it to and from the binary stream. encodeBody writes the four fields in a
 * fixed order, and the companion's unsafeDecodeBody reads them back in that same order.
 * encodedSize counts the same fields, so a change to one of the three must be made in all of them.
 * The instance and the companion both report the same constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

class Timezone(
	var timezoneId: Int,
	var name: String,
	var id: String,
	var utcOffset: Int
) : TlType, TlMessage {
	override val constructor: Int get() {
		return 1387987400
	}

	override fun hashCode(): Int {
		var result = timezoneId
		result = 31 * result + name.hashCode()
		result = 31 * result + id.hashCode()
		result = 31 * result + utcOffset
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Timezone) return false
		if (timezoneId != other.timezoneId) return false
		if (name != other.name) return false
		if (id != other.id) return false
		if (utcOffset != other.utcOffset) return false
		return true
	}

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeInt32(timezoneId)
		stream.writeString(name)
		stream.writeString(id)
		stream.writeInt32(utcOffset)
	}

	override fun toString(): String {
		return "Timezone(timezoneId=$timezoneId, name=$name, id=$id, utcOffset=$utcOffset)"
	}

	// Constructor id, timezoneId, name, id and utcOffset
	override val encodedSize: Int
		get() = with(Tl) {
			4 + 4 + name.encodedSize + id.encodedSize + 4
		}

	companion object : TlMessageDecoder<Timezone> {
		override fun unsafeDecodeBody(stream: AbstractSerializedData): Timezone {
			// If readString returns null, the !! throws a NullPointerException, so a missing name
			// or id makes decoding fail instead of producing a Timezone.
			return Timezone(
				timezoneId = stream.readInt32(true),
				name = stream.readString(true)!!,
				id = stream.readString(true)!!,
				utcOffset = stream.readInt32(true)
			)
		}

		override val constructor: Int get() {
			return 1387987400
		}
	}
}
