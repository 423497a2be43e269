/*
 * Encodes and decodes a group-call update whose chat id is optional; bit 0 of a leading flags word
 * says whether the id is present, and both sides handle that word before any field.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateGroupCall(
	var chatId: Long?,
	var call: GroupCall
) : Update {
	override val constructor: Int
		get() = -1747565759

	override val encodedSize: Int
		get() = 4 + //constructor
				4 + (if (chatId != null) 8 else 0) + //chatId
				call.encodedSize

	override fun encodeBody(stream: AbstractSerializedData) {
		var flags = 0
		if (chatId != null) {
			flags = flags or (1 shl 0) //chatId
		}
		stream.writeInt32(flags)
		if (flags and (1 shl 0) != 0) {
			stream.writeInt64(chatId!!)
		}
		call.encodeFull(stream)
	}

	companion object : TlMessageDecoder<UpdateGroupCall> {
		override val constructor: Int
			get() = -1747565759

		override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateGroupCall {
			val flags = stream.readInt32(true)
			val chatId = if (flags and (1 shl 0) != 0) 
				stream.readInt64(true) 
			else null
			val call = GroupCall.unsafeDecodeFull(stream)

			return UpdateGroupCall(chatId, call)
		}
	}
}
