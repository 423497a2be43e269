/*
 * Represents an update carrying a user id, an int date, a nested UserProfilePhoto and a Bool flag,
 * serializable to a stream and back. encodeBody writes the fields in declaration order and hands
 * the two nested objects to their own encodeFull. The companion decoder reads them in that same
 * order through each nested type's unsafeDecodeFull. encodedSize adds a fixed part to the nested
 * objects' own sizes, so it follows whatever those report.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class UpdateUserPhoto(
	userId: Long,
	date: Int,
	photo: UserProfilePhoto,
	previous: Bool,
) : Update {

	override val constructor: Int
		get() = Constructor

	var userId: Long = userId

	var date: Int = date

	var photo: UserProfilePhoto = photo

	var previous: Bool = previous

	/**
	 * The fixed 16 covers the 8-byte userId, the 4-byte date and four more bytes. The nested photo
	 * and Bool add their own encoded sizes.
	 */
	override val encodedSize: Int get() = 16 + photo.encodedSize + previous.encodedSize

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeInt64(userId)
		stream.writeInt32(date)
		photo.encodeFull(stream)
		previous.encodeFull(stream)
	}

	override fun toString(): String {
		return "UpdateUserPhoto(userId=$userId, date=$date, photo=$photo, previous=$previous)"
	}

	override fun hashCode(): Int {
		var result = userId.hashCode()
		result = 31 * result + date
		result = 31 * result + photo.hashCode()
		result = 31 * result + previous.hashCode()
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is UpdateUserPhoto) return false

		if (userId != other.userId) return false
		if (date != other.date) return false
		if (photo != other.photo) return false
		if (previous != other.previous) return false

		return true
	}


	companion object : TlMessageDecoder<UpdateUserPhoto> {
		const val Constructor: Int = -0xdd87974

		override val constructor: Int get() = Constructor

		override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateUserPhoto {
			val userId = stream.readInt64(true)
			val date = stream.readInt32(true)
			val photo = UserProfilePhoto.unsafeDecodeFull(stream)
			val previous = Bool.unsafeDecodeFull(stream)

			return UpdateUserPhoto(
				userId = userId,
				date = date,
				photo = photo,
				previous = previous,
			)
		}
	}

}
