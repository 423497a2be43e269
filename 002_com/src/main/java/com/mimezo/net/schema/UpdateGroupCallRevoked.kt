/*
 * Models an update that carries only a call id: the body is one 64-bit integer, so encodedSize is
 * 4 bytes of constructor plus 8, which is 12 in all.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateGroupCallRevoked(
	val callId: Long
) : Update {
	override val constructor: Int get() = 0x31e1e3d3.toInt()

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeInt64(callId)
	}

	override val encodedSize: Int get() {
		var result = 4
		result += 8
		return result
	}

	companion object : TlMessageDecoder<UpdateGroupCallRevoked> {
		override val constructor: Int get() = 0x31e1e3d3.toInt()

		override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateGroupCallRevoked {
			val callId = stream.readInt64(true)
			return UpdateGroupCallRevoked(
				callId = callId
			)
		}
	}
}
