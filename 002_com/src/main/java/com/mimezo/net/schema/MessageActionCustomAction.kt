/*
 * Carries one text message as a message action: the companion reads the body, encodeBody writes
 * it, and encodedSize predicts the bytes including the 4-byte constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class MessageActionCustomAction(
	var message: String
) : MessageAction {
	companion object : TlMessageDecoder<MessageActionCustomAction> {
		override val constructor: Int
			get() = -85549226

		override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageActionCustomAction = MessageActionCustomAction(message = stream.readString(true)!!)
	}

	override val constructor: Int
		get() = -85549226

	// Constructor id, then the string with its length prefix and alignment padding
	override val encodedSize: Int
		get() = 4 + TlString.encodedSize(message).let { rawSize ->
			when {
				// For a 5-byte raw size this gives 6, padded by 2 to 8, for a total of 12; at 300
				// it gives 304, with no padding, for a total of 308.
				rawSize < 254 -> 1 + rawSize
				else -> 4 + rawSize
			}.let { size ->
				(size and 3).let {
					if(it == 0) 0 else 4 - it
				} + size
			}
		}

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeString(message)
	}
}
