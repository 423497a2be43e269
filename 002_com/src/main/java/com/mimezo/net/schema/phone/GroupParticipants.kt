/*
 * Sealed root for the two participant-list results. Its companion picks the implementation by
 * constructor id and hands the rest of the stream to that class's body decoder.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface GroupParticipants : TlType,
		TlMessage {
	public companion object : TlDecoder<GroupParticipants> {
		override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): GroupParticipants = stream.run {
			// Any other id throws UnknownConstructor with an empty list of expected ids.
			when (constructor.toInt()) {
				-193506890 -> GroupParticipantsItem.unsafeDecodeBody(stream)
				1078070051 -> GroupParticipantsTooLong.unsafeDecodeBody(stream)
				else -> throw UnknownConstructor (constructor, intArrayOf(),
				)
			}
		}
	}
}
