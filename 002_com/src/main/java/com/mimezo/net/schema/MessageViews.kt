/*
 * Holds three optional values and encodes only those present. A flags word says which fields
 * follow, and they are written in a fixed order: views, forwards, then replies. The decoder reads
 * the flags first and then only the flagged fields in the same order, so the bit assignments and
 * field order must match on both sides.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

public data class MessageViews(
	public var views: Int?,
	public var forwards: Int?,
	public var replies: MessageReplies?,
) : TlType, TlMessage {
	override val constructor: Int get() = 1163625789

	override val encodedSize: Int get() {
		// Constructor and flags
		val flags = 8
		// Worked example: with views and forwards set and replies null, the size is 8+4+4=16.
		val views = if (this.views != null) 4 else 0
		val forwards = if (this.forwards != null) 4 else 0
		val replies = if (this.replies != null) this.replies!!.encodedSize else 0
		return flags + views + forwards + replies
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MessageViews) return false

		if (views != other.views) return false
		if (forwards != other.forwards) return false
		// replies is compared through its own equals, and two nulls count as equal.
		if (replies != other.replies) return false

		return true
	}

	override fun hashCode(): Int {
		var result = views?.hashCode() ?: 0
		result = result * 31 + (forwards?.hashCode() ?: 0)
		return result * 31 + (replies?.hashCode() ?: 0)
	}

	override fun encodeBody(stream: AbstractSerializedData) {
		var flags = 0
		// Bits 1, 2 and 4 mark views, forwards and replies. For example, views plus replies gives
		// flags 5.
		if (this.views != null) flags = flags or 1
		if (this.forwards != null) flags = flags or 2
		if (this.replies != null) flags = flags or 4
		stream.writeInt32(flags)
		if (this.views != null) {
			stream.writeInt32(this.views!!)
		}
		if (this.forwards != null) {
			stream.writeInt32(this.forwards!!)
		}
		if (this.replies != null) {
			// replies is written with its own constructor via encodeFull, which pairs with
			// unsafeDecodeFull on read. Using encodeBody here would desynchronise the decoder.
			replies!!.encodeFull(stream)
		}
	}

	public companion object : TlMessageDecoder<MessageViews> {
		override val constructor: Int = 1163625789

		override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageViews {
			val flags = stream.readInt32(true)
			// Kotlin's infix and binds tighter than !=, so this tests (flags and 1) != 0. Set bits
			// other than 1, 2 and 4 are ignored.
			val hasViews = flags and 1 != 0
			val hasForwards = flags and 2 != 0
			val hasReplies = flags and 4 != 0
			val views = if (hasViews) stream.readInt32(true) else null
			val forwards = if (hasForwards) stream.readInt32(true) else null
			val replies = if (hasReplies) MessageReplies.unsafeDecodeFull(stream) else null
			return MessageViews(views, forwards, replies)
		}
	}
}
