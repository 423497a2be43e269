/*
 * Models an update that carries a group call reference, a list of participants and a version
 * number, and converts it to and from a stream. encodeBody writes the call with its constructor,
 * then a boxed participant vector, then the version. unsafeDecodeBody in the companion reads the
 * same fields in the same order, so the two must change together. encodedSize must equal the bytes
 * encodeBody writes plus the leading constructor word.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateGroupCallParticipants(
	val call: InputGroupCall,
	val participants: ArrayList<GroupCallParticipant>,
	val version: Int
) : Update {
	override val constructor: Int get() = 0xf2ebdb4e.toInt()

	override fun encodeBody(stream: AbstractSerializedData) {
		call.encodeFull(stream)
		// Boxed vector: vector constructor, element count, then every element with its constructor
		stream.writeInt32(0x1cb5c415)
		stream.writeInt32(participants.size)
		for (participant in participants) {
			participant.encodeFull(stream)
		}
		stream.writeInt32(version)
	}

	override val encodedSize: Int get() {
		// Starts at 4 for the update's own constructor word, which encodeBody does not write
		// itself.
		var result = 4
		result += this@UpdateGroupCallParticipants.call.encodedSize
		// Vector constructor and element count
		result += 8
		for (participant in this@UpdateGroupCallParticipants.participants) {
			result += participant.encodedSize
		}
		result += 4
		return result
	}

	companion object : TlMessageDecoder<UpdateGroupCallParticipants> {
		override val constructor: Int get() = 0xf2ebdb4e.toInt()

		override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateGroupCallParticipants {
			val call = InputGroupCall.unsafeDecodeFull(stream)
			val vectorConstructor = stream.readInt32(true)
			if (vectorConstructor != 0x1cb5c415) {
				throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
			}
			val count = stream.readInt32(true)
			// A negative count would make the loop read nothing, so the version would be read from
			// the wrong bytes.
			require(count >= 0) { "Negative vector size: $count" }
			val participants = ArrayList<GroupCallParticipant>()
			for (i in 0 until count) {
				participants.add(GroupCallParticipant.unsafeDecodeFull(stream))
			}
			val version = stream.readInt32(true)
			return UpdateGroupCallParticipants(
				call = call,
				participants = participants,
				version = version
			)
		}
	}
}
