/*
 * Like the single-option vote, but it carries a list of byte arrays written as a vector. The
 * vector is a marker int, an element count, then each length-prefixed array, placed between userId
 * and date. The decoder checks the marker, rejects a negative count and reads exactly that many
 * arrays, so the encode and decode orders must stay identical.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

public data class MessageUserVoteMultiple(
	override val userId: Long,
	public var options: ArrayList<ByteArray>,
	public var date: Int,
) : MessageUserVote {
	override val constructor: Int get() = -1973033641

	override val encodedSize: Int get() {
		// Vector constructor and element count
		var size = 8
		// Worked example: options of 1 and 300 bytes take 2 bytes padded to 4, and 304 with no
		// padding. That gives 8+4+304=316, plus 16 is 332.
		for (bytes in options) {
			// Byte array: 1-byte length prefix below 254 bytes, 4-byte prefix otherwise
			var length = if (bytes.size < 254) bytes.size + 1 else bytes.size + 4
			val pad = length and 3
			if (pad != 0) length += 4 - pad
			size += length
		}
		// Constructor, userId and date
		return size + 16
	}

	/**
	 * ArrayList.equals would compare the arrays by reference, so elements are compared pairwise by
	 * content, and order matters.
	 */
	override fun equals(other: Any?): Boolean {
		if (other !is MessageUserVoteMultiple || userId != other.userId) return false
		if (options.size != other.options.size) return false
		for (i in 0 until options.size) {
			if (!options[i].contentEquals(other.options[i])) return false
		}
		return date == other.date
	}

	/**
	 * Hashing each array's content hash keeps hashCode consistent with the content-based equals.
	 */
	override fun hashCode(): Int = Objects.hash(userId, options.map { it.contentHashCode() }, date)

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeInt64(userId)
		// Vector constructor, element count, then the elements
		stream.writeInt32(481674261)
		stream.writeInt32(options.size)
		for (option in options) {
			stream.writeByteArray(option)
		}
		stream.writeInt32(date)
	}

	public companion object : TlMessageDecoder<MessageUserVoteMultiple> {
		override val constructor: Int = -1973033641

		override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageUserVoteMultiple {
			val userId = stream.readInt64(true)
			val vectorConstructor = stream.readInt32(true)
			// A wrong marker means the bytes are not a vector, and the exception carries the value
			// actually read.
			if (vectorConstructor != 481674261) throw UnknownConstructor(vectorConstructor.toUInt())
			val count = stream.readInt32(true)
			// A negative count throws IllegalArgumentException, and a zero count yields an empty
			// list.
			require(count >= 0) { "Negative vector size: $count" }
			val options = ArrayList<ByteArray>()
			for (i in 0 until count) {
				val option: ByteArray = stream.readByteArray(true)
				options.add(option)
			}
			val date = stream.readInt32(true)
			return MessageUserVoteMultiple(userId, options, date)
		}
	}
}
