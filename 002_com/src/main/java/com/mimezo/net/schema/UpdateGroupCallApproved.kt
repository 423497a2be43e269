/*
 * Wraps a single call reference as an update; the body is exactly that reference, so the encoded
 * size is the constructor's four bytes plus the reference's own size.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateGroupCallApproved(
	var call: InputGroupCall
) : Update {
	override val constructor: Int
		get() = -1370087652

	override val encodedSize: Int
		get() = 4 + //constructor
				call.encodedSize

	override fun encodeBody(stream: AbstractSerializedData) {
		call.encodeFull(stream)
	}

	companion object : TlMessageDecoder<UpdateGroupCallApproved> {
		override val constructor: Int
			get() = -1370087652

		override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateGroupCallApproved {
			val call = InputGroupCall.unsafeDecodeFull(stream)

			return UpdateGroupCallApproved(call)
		}
	}
}
