/*
 * Carries a change to the pinned state of messages in a chat given by a Peer: a flags word whose
 * bit 1 sets pinned, the peer as a full nested object, a vector of int message ids, then pts and
 * ptsCount. Decoding, encodeBody and encodedSize follow this same field order, so adding a field
 * means updating all three.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

class UpdatePinnedMessages(var pinned: Boolean, var peer: Peer, var messages: java.util.ArrayList<Int>, var pts: Int, var ptsCount: Int) : Update {
	companion object : TlMessageDecoder<UpdatePinnedMessages> {
		override val constructor: Int
			get() = 0xed85eab5.toInt()

		@Throws(UnknownConstructor::class, IOException::class)
		override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdatePinnedMessages {
			val flags = stream.readInt32(true)
			val pinned = ((flags and 1) != 0)
			// The peer is decoded in full through Peer's decoder and cast back to Peer.
			val peer = Peer.unsafeDecodeFull(stream) as Peer
			// vector constructor
			val vectorConstructor = stream.readInt32(true)
			if (vectorConstructor != 0x1cb5c415) {
				// Any other vector tag aborts decoding with UnknownConstructor carrying the value
				// read.
				throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
			}
			val count = stream.readInt32(true)
			val messages = java.util.ArrayList<Int>()
			for (i in 0 until count) {
				messages.add(stream.readInt32(true))
			}
			val pts = stream.readInt32(true)
			val ptsCount = stream.readInt32(true)
			return UpdatePinnedMessages(pinned = pinned, peer = peer, messages = messages, pts = pts, ptsCount = ptsCount)
		}
	}

	override val encodedSize: Int get() {
		// Starts at 8, four bytes of which are the flags word.
		var size = 8

		// Takes the size from the peer itself, since the peer is written as its own object.
		size += peer.encodedSize
		// vector constructor and count, then four bytes per message id
		size += 8 + messages.size * 4
		// pts and ptsCount; e.g. two ids give 8 + peer size + 16 + 8, i.e. 32 plus the peer.
		size += 8

		return size
	}

	override val constructor: Int get() {
		return 0xed85eab5.toInt()
	}

	override fun encodeBody(stream: AbstractSerializedData) {
		var flags = 0
		if (pinned == true) {
			flags = flags or 1
		}
		stream.writeInt32(flags)
		// Written with encodeFull, the counterpart of the unsafeDecodeFull call used in decoding.
		peer.encodeFull(stream)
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
		if (javaClass != other?.javaClass) return false

		other as? UpdatePinnedMessages ?: return false
		if (pinned != other.pinned) return false
		if (peer != other.peer) return false
		if (messages != other.messages) return false
		if (pts != other.pts) return false
		if (ptsCount != other.ptsCount) return false
		return true
	}

	override fun hashCode(): Int {
		var result = pinned.hashCode()
		result = 31 * result + peer.hashCode()
		result = 31 * result + messages.hashCode()
		result = 31 * result + pts
		result = 31 * result + ptsCount
		return result
	}

	override fun toString(): String {
		return "UpdatePinnedMessages(pinned=${pinned}, peer=${peer}, messages=${messages}, pts=${pts}, ptsCount=${ptsCount})"
	}
}
