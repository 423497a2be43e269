/*
 * Represents an update pairing a user id with a phone string, written to and read from a
 * serialized stream. encodeBody and the companion decoder both handle the id first and then the
 * string, and encodedSize must match what encodeBody writes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class UpdateUserPhone(
	userId: Long,
	phone: String,
) : Update {

	override val constructor: Int
		get() = Constructor

	var userId: Long = userId

	var phone: String = phone

	override val encodedSize: Int get() {
		// length prefix: one byte for short strings, four bytes otherwise
		var size = TlString.encodedSize(phone)
		// Example: a raw size of 253 gains a one-byte prefix to reach 254, is padded by 2 to 256,
		// and gives a total of 268. A raw size of 254 gains four bytes to reach 258, is padded by
		// 2 to 260, and gives a total of 272.
		size += if (size < 254) 1 else 4
		// strings are padded to a multiple of four bytes
		val remainder = size and 3
		val padding = if (remainder != 0) 4 - remainder else 0
		return 12 + size + padding
	}

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeInt64(userId)
		stream.writeString(phone)
	}

	override fun toString(): String {
		return "UpdateUserPhone(userId=$userId, phone=$phone)"
	}

	override fun hashCode(): Int {
		var result = userId.hashCode()
		result = 31 * result + phone.hashCode()
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is UpdateUserPhone) return false

		if (userId != other.userId) return false
		if (phone != other.phone) return false

		return true
	}


	companion object : TlMessageDecoder<UpdateUserPhone> {
		const val Constructor: Int = 0x5492a13

		override val constructor: Int get() = Constructor

		override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateUserPhone {
			val userId = stream.readInt64(true)
			// The !! throws if readString returns null, so a missing string fails the decode
			// instead of producing an instance with a null phone.
			val phone = stream.readString(true)!!

			return UpdateUserPhone(
				userId = userId,
				phone = phone,
			)
		}
	}

}
