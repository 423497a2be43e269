/*
 * Represents an update about one participant in a chat, with optional previous and new
 * ChatParticipant values and an optional ExportedChatInvite, and converts it to and from a stream.
 * A 32-bit flags word written first records which optional values follow: encodeBody derives it
 * from which fields are non-null, and unsafeDecodeBody reads it to decide which nested values to
 * parse. The bits and the read order must stay matched on both sides.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class UpdateChatParticipant(
	var chatId: Long,
	var date: Int,
	var actorId: Long,
	var userId: Long,
	var prevParticipant: ChatParticipant?,
	var newParticipant: ChatParticipant?,
	var invite: ExportedChatInvite?,
	var qts: Int
) : Update {
	override val constructor: Int get() {
		return -796432838
	}

	override val encodedSize: Int get() {
		var size = 0
		// The fixed fields are flags (4), chatId (8), date (4), actorId (8), userId (8) and qts
		// (4), totalling 36; the four constants sum to 40, the same 4-byte extra over the body as
		// in the other Update classes. Absent optional values add nothing.
		size += 8
		if (prevParticipant != null) size += prevParticipant!!.encodedSize
		if (newParticipant != null) size += newParticipant!!.encodedSize
		if (invite != null) size += invite!!.encodedSize
		size += 8
		size += 16
		size += 8
		return size
	}

	override fun encodeBody(stream: AbstractSerializedData) {
		var flags = 0
		val hasPrevParticipant = prevParticipant != null
		// Bit 1 marks prevParticipant, bit 2 newParticipant and bit 4 invite; for example, only
		// newParticipant and invite set gives flags 6.
		if (hasPrevParticipant) flags = flags or 1
		val hasNewParticipant = newParticipant != null
		if (hasNewParticipant) flags = flags or 2
		val hasInvite = invite != null
		if (hasInvite) flags = flags or 4
		stream.writeInt32(flags)
		stream.writeInt64(chatId)
		stream.writeInt32(date)
		stream.writeInt64(actorId)
		stream.writeInt64(userId)
		// Optional values go after userId and before qts, in flag-bit order, so the decoder
		// reaches qts correctly when some are absent.
		if (hasPrevParticipant) prevParticipant!!.encodeFull(stream)
		if (hasNewParticipant) newParticipant!!.encodeFull(stream)
		if (hasInvite) invite!!.encodeFull(stream)
		stream.writeInt32(qts)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is UpdateChatParticipant) return false
		if (chatId != other.chatId) return false
		if (date != other.date) return false
		if (actorId != other.actorId) return false
		if (userId != other.userId) return false
		if (prevParticipant != other.prevParticipant) return false
		if (newParticipant != other.newParticipant) return false
		if (invite != other.invite) return false
		if (qts != other.qts) return false
		return true
	}

	override fun hashCode(): Int {
		var result = chatId.hashCode()
		result = 31 * result + date
		result = 31 * result + actorId.hashCode()
		result = 31 * result + userId.hashCode()
		// Absent optional values hash as 0.
		result = 31 * result + (if (prevParticipant != null) prevParticipant.hashCode() else 0)
		result = 31 * result + (if (newParticipant != null) newParticipant.hashCode() else 0)
		result = 31 * result + (if (invite != null) invite.hashCode() else 0)
		result = 31 * result + qts
		return result
	}

	override fun toString(): String {
		return "UpdateChatParticipant(chatId=$chatId, date=$date, actorId=$actorId, userId=$userId, prevParticipant=$prevParticipant, newParticipant=$newParticipant, invite=$invite, qts=$qts)"
	}

	companion object : TlMessageDecoder<UpdateChatParticipant> {
		override val constructor: Int = -796432838

		override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateChatParticipant {
			val flags = stream.readInt32(true)
			// With flags 6, 6 and 1 is 0, so prevParticipant decodes as null, while bits 2 and 4
			// are set and both of those values are parsed.
			val hasPrevParticipant = flags and 1 != 0
			val hasNewParticipant = flags and 2 != 0
			val hasInvite = flags and 4 != 0
			val chatId = stream.readInt64(true)
			val date = stream.readInt32(true)
			val actorId = stream.readInt64(true)
			val userId = stream.readInt64(true)
			val prevParticipant = if (hasPrevParticipant) ChatParticipant.unsafeDecodeFull(stream) as ChatParticipant? else null
			val newParticipant = if (hasNewParticipant) ChatParticipant.unsafeDecodeFull(stream) as ChatParticipant? else null
			val invite = if (hasInvite) ExportedChatInvite.unsafeDecodeFull(stream) as ExportedChatInvite? else null
			val qts = stream.readInt32(true)
			return UpdateChatParticipant(chatId, date, actorId, userId, prevParticipant, newParticipant, invite, qts)
		}
	}
}
