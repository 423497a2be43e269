/*
 * Describes a group call action whose duration is optional, signalled by a flags word written
 * before the call. The body order is flags, call, then duration when present, and decoding mirrors
 * it.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class MessageActionGroupCall(
	var call: InputGroupCall,
	var duration: Int?
) : MessageAction {
	companion object : TlMessageDecoder<MessageActionGroupCall> {
		override val constructor: Int
			get() = 2047704898

		// Bit 0 of the flags marks a present duration
		override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageActionGroupCall = stream.readInt32(true).let { flag ->
			MessageActionGroupCall(call = InputGroupCall.unsafeDecodeFull(stream), duration = if(0 == (flag and 1)) null else stream.readInt32(true))
		}
	}

	override val constructor: Int
		get() = 2047704898

	/**
	 * Two 4-byte words cover the constructor id and the flags, and a set duration adds 4, so the
	 * size is 12 plus the call's size.
	 */
	override val encodedSize: Int
		get() = 4 + 4 + (if(duration == null) 0 else 4) + call.encodedSize

	override fun encodeBody(stream: AbstractSerializedData) {
		duration.let { flag ->
			stream.writeInt32(if(flag == null) 0 else 1)
			call.encodeFull(stream)
			if(flag != null) stream.writeInt32(duration!!)
		}
	}
}
