/*
 * Encodes and decodes an update pairing a call reference with a join request; the body is the two
 * nested objects back to back, with no flags word.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateGroupCallJoinRequest(
	var call: InputGroupCall,
	var request: GroupCallJoinRequest
) : Update {
	override val constructor: Int
		get() = 497793726

	override val encodedSize: Int
		get() = 4 + //constructor
				call.encodedSize +
				request.encodedSize

	override fun encodeBody(stream: AbstractSerializedData) {
		call.encodeFull(stream)
		request.encodeFull(stream)
	}

	companion object : TlMessageDecoder<UpdateGroupCallJoinRequest> {
		override val constructor: Int
			get() = 497793726

		/**
		 * The call is read before the request, matching encodeBody, and swapping them would
		 * misread both.
		 */
		override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateGroupCallJoinRequest {
			val call = InputGroupCall.unsafeDecodeFull(stream)
			val request = GroupCallJoinRequest.unsafeDecodeFull(stream)

			return UpdateGroupCallJoinRequest(call, request)
		}
	}
}
