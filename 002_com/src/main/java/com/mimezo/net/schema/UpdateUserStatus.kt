/*
 * Represents an update pairing a user id with a nested UserStatus, written to and read from a
 * serialized stream. encodeBody writes the id and then the full status object. The companion
 * decoder reads them back in that order, letting UserStatus.unsafeDecodeFull decode the nested
 * value.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class UpdateUserStatus(
	userId: Long,
	status: UserStatus,
) : Update {

	override val constructor: Int
		get() = Constructor

	var userId: Long = userId

	var status: UserStatus = status

	/**
	 * Twelve bytes are fixed, 8 of them for userId, and the rest comes from the status's own
	 * encodedSize.
	 */
	override val encodedSize: Int get() = 12 + status.encodedSize

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeInt64(userId)
		status.encodeFull(stream)
	}

	override fun toString(): String {
		return "UpdateUserStatus(userId=$userId, status=$status)"
	}

	override fun hashCode(): Int {
		var result = userId.hashCode()
		result = 31 * result + status.hashCode()
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is UpdateUserStatus) return false

		if (userId != other.userId) return false
		if (status != other.status) return false

		return true
	}


	companion object : TlMessageDecoder<UpdateUserStatus> {
		const val Constructor: Int = -0x1a420722

		override val constructor: Int get() = Constructor

		override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateUserStatus {
			val userId = stream.readInt64(true)
			val status = UserStatus.unsafeDecodeFull(stream)

			return UpdateUserStatus(
				userId = userId,
				status = status,
			)
		}
	}

}
