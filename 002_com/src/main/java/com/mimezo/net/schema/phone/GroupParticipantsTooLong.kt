/*
 * Singleton result with an empty body. Encoding writes no body bytes, and decoding consumes
 * nothing and returns this same object.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object GroupParticipantsTooLong : GroupParticipants,
		TlMessageDecoder<GroupParticipantsTooLong> {
	/**
	 * Only the four bytes outside the body count, because encodeBody writes nothing.
	 */
	public override val encodedSize: Int = 4

	override fun encodeBody(stream: AbstractSerializedData): Unit = stream.run {
		
	}

	override fun toString(): String = "GroupParticipantsTooLong"

	override fun unsafeDecodeBody(stream: AbstractSerializedData): GroupParticipantsTooLong = this

	override val constructor: Int get() = 1078070051
}
