/*
 * Holds a peer, a list of int32 message ids and two counters, encoding the list as a vector: a
 * fixed header id, a count, then each element. Decoding reads the peer, checks the header id and
 * the count before reading any elements, then reads the two counters. It throws rather than
 * returning a partial object when either check fails.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

public class UpdateReadMessagesContents public constructor(
	public var peer: Peer,
	public var messages: ArrayList<Int>,
	public var pts: Int,
	public var ptsCount: Int,
) : Update {
	override val constructor: Int
		get() = Companion.constructor

	// constructor id, peer, vector (id, count, int32 elements), pts, ptsCount
	override val encodedSize: Int
		get() = 4 + peer.encodedSize + (8 + messages.size * 4) + 8

	/**
	 * For three messages the vector part is 8 + 3 * 4 = 20 bytes, so encodedSize gives 4 +
	 * peer.encodedSize + 20 + 8; an empty list still writes the header and a count of 0.
	 */
	override fun encodeBody(stream: AbstractSerializedData) {
		peer.encodeFull(stream)
		// vector constructor id, element count, elements
		stream.writeInt32(481674261)
		stream.writeInt32(messages.size)
		for (message in messages) {
			stream.writeInt32(message)
		}
		stream.writeInt32(pts)
		stream.writeInt32(ptsCount)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is UpdateReadMessagesContents) return false
		if (peer != other.peer) return false
		if (messages != other.messages) return false
		if (pts != other.pts) return false
		if (ptsCount != other.ptsCount) return false
		return true
	}

	override fun hashCode(): Int {
		var result = 0
		result = 31 * result + peer.hashCode()
		result = 31 * result + messages.hashCode()
		result = 31 * result + pts
		result = 31 * result + ptsCount
		return result
	}

	override fun toString(): String =
			"UpdateReadMessagesContents(peer=$peer, messages=$messages, pts=$pts, ptsCount=$ptsCount)"

	public companion object : TlMessageDecoder<UpdateReadMessagesContents> {
		override val constructor: Int = -270109761

		@Throws(UnknownConstructor::class, IOException::class)
		override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateReadMessagesContents {
			val peer = Peer.unsafeDecodeFull(stream)
			val vectorConstructor = stream.readInt32(true)
			// Any other header id is reported as UnknownConstructor, with the value reinterpreted
			// as unsigned and an empty id array.
			if (vectorConstructor != 481674261) {
				throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
			}
			val count = stream.readInt32(true)
			// A negative count is rejected, while a count of 0 yields an empty list and reading
			// continues with pts.
			if (count < 0) {
				throw IOException("Invalid vector size: $count")
			}
			val messages = ArrayList<Int>()
			for (i in 0 until count) {
				messages.add(stream.readInt32(true))
			}
			val pts = stream.readInt32(true)
			val ptsCount = stream.readInt32(true)
			return UpdateReadMessagesContents(
					peer = peer,
					messages = messages,
					pts = pts,
					ptsCount = ptsCount
			)
		}
	}
}
