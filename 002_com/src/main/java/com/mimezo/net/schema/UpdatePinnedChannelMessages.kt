/*
 * Carries a change to the pinned state of channel messages: a flags word whose bit 1 sets pinned,
 * the channel id, a vector of int message ids, then pts and ptsCount. The companion decoder and
 * encodeBody walk the fields in the same order, and encodedSize must stay in step with what
 * encodeBody writes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

class UpdatePinnedChannelMessages(var pinned: Boolean, var channelId: Long, var messages: java.util.ArrayList<Int>, var pts: Int, var ptsCount: Int) : Update {
	companion object : TlMessageDecoder<UpdatePinnedChannelMessages> {
		override val constructor: Int
			get() = 0x5bb98608

		@Throws(UnknownConstructor::class, IOException::class)
		override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdatePinnedChannelMessages {
			val flags = stream.readInt32(true)
			val pinned = ((flags and 1) != 0)
			val channelId = stream.readInt64(true)
			// vector constructor
			val vectorConstructor = stream.readInt32(true)
			if (vectorConstructor != 0x1cb5c415) {
				// Any other vector tag aborts decoding with UnknownConstructor carrying the value
				// read.
				throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
			}
			// The count is used as read; zero or a negative value yields an empty list.
			val count = stream.readInt32(true)
			val messages = java.util.ArrayList<Int>()
			for (i in 0 until count) {
				messages.add(stream.readInt32(true))
			}
			val pts = stream.readInt32(true)
			val ptsCount = stream.readInt32(true)
			return UpdatePinnedChannelMessages(pinned = pinned, channelId = channelId, messages = messages, pts = pts, ptsCount = ptsCount)
		}
	}

	override val encodedSize: Int get() {
		// Starts at 8, four bytes of which are the flags word; channelId adds 8 more.
		var size = 8

		size += 8

		// vector constructor and count, then four bytes per message id
		size += 8 + messages.size * 4
		// pts and ptsCount, four bytes each; e.g. three ids give 8 + 8 + 20 + 8 = 44.
		size += 8

		return size
	}

	override val constructor: Int get() {
		return 0x5bb98608
	}

	override fun encodeBody(stream: AbstractSerializedData) {
		var flags = 0
		// Only the pinned bit is encoded, so an unpinned update writes flags 0.
		if (pinned == true) {
			flags = flags or 1
		}
		stream.writeInt32(flags)
		stream.writeInt64(channelId)
		// vector constructor
		stream.writeInt32(0x1cb5c415)
		stream.writeInt32(messages.size)
		for (message in messages) {
			stream.writeInt32(message)
		}
		stream.writeInt32(pts)
		stream.writeInt32(ptsCount)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Exact class match is required, so subclasses never compare equal; the cast below then
		// always succeeds.
		if (javaClass != other?.javaClass) return false

		other as? UpdatePinnedChannelMessages ?: return false
		if (pinned != other.pinned) return false
		if (channelId != other.channelId) return false
		// ArrayList equality compares ids element by element, in order.
		if (messages != other.messages) return false
		if (pts != other.pts) return false
		if (ptsCount != other.ptsCount) return false
		return true
	}

	override fun hashCode(): Int {
		var result = pinned.hashCode()
		result = 31 * result + channelId.hashCode()
		result = 31 * result + messages.hashCode()
		result = 31 * result + pts
		result = 31 * result + ptsCount
		return result
	}

	override fun toString(): String {
		return "UpdatePinnedChannelMessages(pinned=${pinned}, channelId=${channelId}, messages=${messages}, pts=${pts}, ptsCount=${ptsCount})"
	}
}
