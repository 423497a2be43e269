/*
 * Represents an update recording a user added to a chat, with an inviterId, an Int date and a
 * version, as a fixed-size record with no nested or optional values. encodeBody writes three
 * 64-bit IDs and then two 32-bit ints, and unsafeDecodeBody reads them in that same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class UpdateChatParticipantAdd(
	var chatId: Long,
	var userId: Long,
	var inviterId: Long,
	var date: Int,
	var version: Int
) : Update {
	override val constructor: Int get() {
		return 1037718609
	}

	override val encodedSize: Int get() {
		// Three Longs (24 bytes) and two Ints (8 bytes) give 32 body bytes; 36 adds the same
		// 4-byte extra that the other Update classes count.
		return 36
	}

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeInt64(chatId)
		stream.writeInt64(userId)
		stream.writeInt64(inviterId)
		stream.writeInt32(date)
		stream.writeInt32(version)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is UpdateChatParticipantAdd) return false
		if (chatId != other.chatId) return false
		if (userId != other.userId) return false
		if (inviterId != other.inviterId) return false
		if (date != other.date) return false
		if (version != other.version) return false
		return true
	}

	/**
	 * Longs are folded in through hashCode and Ints are added directly, with each step multiplying
	 * the running value by 31.
	 */
	override fun hashCode(): Int {
		var result = chatId.hashCode()
		result = 31 * result + userId.hashCode()
		result = 31 * result + inviterId.hashCode()
		result = 31 * result + date
		result = 31 * result + version
		return result
	}

	override fun toString(): String {
		return "UpdateChatParticipantAdd(chatId=$chatId, userId=$userId, inviterId=$inviterId, date=$date, version=$version)"
	}

	companion object : TlMessageDecoder<UpdateChatParticipantAdd> {
		override val constructor: Int = 1037718609

		override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateChatParticipantAdd {
			val chatId = stream.readInt64(true)
			val userId = stream.readInt64(true)
			val inviterId = stream.readInt64(true)
			val date = stream.readInt32(true)
			val version = stream.readInt32(true)
			return UpdateChatParticipantAdd(chatId, userId, inviterId, date, version)
		}
	}
}
