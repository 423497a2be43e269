/*
 * Represents an update pairing a user id with an optional timezone id, serialized with a leading
 * flags word that records whether the optional field is present. encodeBody sets bit 0 only when
 * timezoneId is non-null and writes the int only in that case. The decoder reads the flags first
 * and checks that bit to decide whether to read the int, so both sides must keep the same bit and
 * field order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class UpdateUserTimezone(
	userId: Long,
	timezoneId: Int?,
) : Update {

	override val constructor: Int
		get() = Constructor

	var userId: Long = userId

	var timezoneId: Int? = timezoneId

	/**
	 * Example: with timezoneId null the size is 16, and with any value, say 3600, it is 20.
	 */
	override val encodedSize: Int get() = 16 + (if (timezoneId == null) 0 else 4)

	override fun encodeBody(stream: AbstractSerializedData) {
		var flags = 0

		if (timezoneId != null) {
			flags = flags or (1 shl 0)
		}

		stream.writeInt32(flags)
		stream.writeInt64(userId)
		timezoneId?.let {
			stream.writeInt32(it)
		}
	}

	override fun toString(): String {
		return "UpdateUserTimezone(userId=$userId, timezoneId=$timezoneId)"
	}

	override fun hashCode(): Int {
		var result = userId.hashCode()
		// Null hashes as 0, so null and 0 share a hash code while equals still tells them apart.
		result = 31 * result + (timezoneId ?: 0)
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is UpdateUserTimezone) return false

		if (userId != other.userId) return false
		if (timezoneId != other.timezoneId) return false

		return true
	}


	companion object : TlMessageDecoder<UpdateUserTimezone> {
		const val Constructor: Int = -0x62a56929

		override val constructor: Int get() = Constructor

		override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateUserTimezone {
			val flags = stream.readInt32(true)
			val userId = stream.readInt64(true)
			// bit 0 marks the presence of the timezone id
			val timezoneId = if ((flags and (1 shl 0)) != 0) {
				stream.readInt32(true)
			} else {
				null
			}

			return UpdateUserTimezone(
				userId = userId,
				timezoneId = timezoneId,
			)
		}
	}

}
