/*
 * Holds a user id, one byte-array option and an int date, and writes them to the stream as a
 * 64-bit int, a length-prefixed byte array and a 32-bit int. The companion decoder reads them back
 * in that order. encodedSize predicts the byte count, and equals and hashCode compare the array by
 * content.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

public data class MessageUserVoteItem(
	override val userId: Long,
	public var option: ByteArray,
	public var date: Int,
) : MessageUserVote {
	override val constructor: Int get() = 886196148

	override val encodedSize: Int get() {
		// Byte array: 1-byte length prefix below 254 bytes, 4-byte prefix otherwise
		var size = if (option.size < 254) option.size + 1 else option.size + 4
		// Worked example: a 5-byte option takes 6 bytes, pads 2 to reach 8, and gives a total of
		// 24.
		val pad = size and 3
		if (pad != 0) size += 4 - pad
		// Constructor, userId and date
		return size + 16
	}

	/**
	 * The data-class default would compare the ByteArray by reference, so contents are compared to
	 * make two decoded copies equal.
	 */
	override fun equals(other: Any?): Boolean = other is MessageUserVoteItem && userId == other.userId && option.contentEquals(other.option) && date == other.date

	override fun hashCode(): Int = Objects.hash(userId, option.contentHashCode(), date)

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeInt64(userId)
		stream.writeByteArray(option)
		stream.writeInt32(date)
	}

	public companion object : TlMessageDecoder<MessageUserVoteItem> {
		override val constructor: Int = 886196148

		override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageUserVoteItem {
			val userId = stream.readInt64(true)
			val option = stream.readByteArray(true)
			val date = stream.readInt32(true)
			// The read order must mirror encodeBody, and the !! throws if readByteArray yields
			// null.
			return MessageUserVoteItem(userId, option!!, date)
		}
	}
}
