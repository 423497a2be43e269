/*
 * Represents an update pairing a user id with a nested SendMessageAction, written to and read from
 * a serialized stream. encodeBody writes the id and then the full action object. The companion
 * decoder reads them in the same order and hands the action to SendMessageAction.unsafeDecodeFull.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class UpdateUserTyping(
	userId: Long,
	action: SendMessageAction,
) : Update {

	override val constructor: Int
		get() = Constructor

	var userId: Long = userId

	var action: SendMessageAction = action

	/**
	 * Twelve bytes are fixed, 8 of them for userId, and the action's own encodedSize supplies the
	 * rest, so the total follows whichever action is held.
	 */
	override val encodedSize: Int get() = 12 + action.encodedSize

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeInt64(userId)
		action.encodeFull(stream)
	}

	override fun toString(): String {
		return "UpdateUserTyping(userId=$userId, action=$action)"
	}

	override fun hashCode(): Int {
		var result = userId.hashCode()
		result = 31 * result + action.hashCode()
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is UpdateUserTyping) return false

		if (userId != other.userId) return false
		if (action != other.action) return false

		return true
	}


	companion object : TlMessageDecoder<UpdateUserTyping> {
		const val Constructor: Int = -0x3fe17a81

		override val constructor: Int get() = Constructor

		override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateUserTyping {
			val userId = stream.readInt64(true)
			val action = SendMessageAction.unsafeDecodeFull(stream)

			return UpdateUserTyping(
				userId = userId,
				action = action,
			)
		}
	}

}
