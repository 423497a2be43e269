/*
 * Represents an update holding only a chat ID and converts it to and from a stream: encodeBody
 * writes the ID as one 64-bit value and unsafeDecodeBody reads it back.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class UpdateChat(
	var chatId: Long
) : Update {
	override val constructor: Int get() {
		return -124097970
	}

	override val encodedSize: Int get() {
		// 8 bytes for chatId plus the same 4-byte extra the other Update classes add beyond their
		// body.
		return 12
	}

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeInt64(chatId)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is UpdateChat) return false
		if (chatId != other.chatId) return false
		return true
	}

	override fun hashCode(): Int {
		var result = chatId.hashCode()
		return result
	}

	override fun toString(): String {
		return "UpdateChat(chatId=$chatId)"
	}

	companion object : TlMessageDecoder<UpdateChat> {
		/**
		 * Must equal constructor, so that a decoded update encodes back with the same ID.
		 */
		override val constructor: Int = -124097970

		override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateChat {
			val chatId = stream.readInt64(true)
			return UpdateChat(chatId)
		}
	}
}
