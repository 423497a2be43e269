/*
 * Encodes and decodes a group-call connection update made of a presentation switch and a JSON
 * payload, with the switch carried as bit 0 of a flags word.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateGroupCallConnection(
	var presentation: Boolean,
	var params: DataJSON
) : Update {
	override val constructor: Int
		get() = 192428418

	override val encodedSize: Int
		get() = 4 + //constructor
				4 + //presentation
				params.encodedSize

	override fun encodeBody(stream: AbstractSerializedData) {
		var flags = 0
		if (presentation) {
			flags = flags or (1 shl 0) //presentation
		}
		stream.writeInt32(flags)
		params.encodeFull(stream)
	}

	companion object : TlMessageDecoder<UpdateGroupCallConnection> {
		override val constructor: Int
			get() = 192428418

		override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateGroupCallConnection {
			val flags = stream.readInt32(true)
			// Only bit 0 is read, and any other set bits are ignored.
			val presentation = flags and (1 shl 0) != 0
			val params = DataJSON.unsafeDecodeFull(stream)

			return UpdateGroupCallConnection(presentation, params)
		}
	}
}
