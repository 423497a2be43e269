/*
 * Pairs a group call with a schedule date as a message action; the body is the full call encoding
 * followed by the date as a 32-bit int, read back in the same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class MessageActionGroupCallScheduled(
	var call: InputGroupCall,
	var scheduleDate: Int
) : MessageAction {
	companion object : TlMessageDecoder<MessageActionGroupCallScheduled> {
		override val constructor: Int
			get() = -1281329567

		override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageActionGroupCallScheduled = MessageActionGroupCallScheduled(call = InputGroupCall.unsafeDecodeFull(stream), scheduleDate = stream.readInt32(true))
	}

	override val constructor: Int
		get() = -1281329567

	/**
	 * Constructor id, then the call, then 4 for the date.
	 */
	override val encodedSize: Int
		get() = 4 + call.encodedSize + 4

	override fun encodeBody(stream: AbstractSerializedData) {
		call.encodeFull(stream)
		stream.writeInt32(scheduleDate)
	}
}
