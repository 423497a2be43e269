/*
 * A fixed-layout vote variant with no flags word. The body is an 8-byte user id followed by a
 * 4-byte date, and the companion decoder reads them back in that same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class MessageUserVoteInputOption(
    override var userId: Long,
    var date: Int
) : MessageUserVote {
	override val constructor = 0x3ca5b0ec.toInt()

	constructor() : this(0, 0)

	override val encodedSize: Int
		get() {
			// A 4-byte constructor id plus the 12-byte body, so the size is always 16 bytes.
			return 4 + 8 + 4
		}

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeInt64(userId)
		stream.writeInt32(date)
	}

	companion object : TlMessageDecoder<MessageUserVoteInputOption> {
		override val constructor = 0x3ca5b0ec.toInt()

		override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageUserVoteInputOption {
			val userId = stream.readInt64(true)
			val date = stream.readInt32(true)
			val result = MessageUserVoteInputOption(
				userId = userId,
				date = date
			)
			return result
		}
	}
}
