/*
 * Holds an outbox read update for one peer and round-trips it through a stream in the fixed order
 * peer, maxId, pts, ptsCount, with no flags word or optional fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class UpdateReadHistoryOutbox public constructor(
	public var peer: Peer = PeerNull,
	public var maxId: Int = 0,
	public var pts: Int = 0,
	public var ptsCount: Int = 0,
) : Update {
	override val constructor: Int
		get() = Companion.constructor

	// peer, constructor id and three int32 fields
	override val encodedSize: Int
		get() = peer.encodedSize + 16

	/**
	 * The peer is written in full form, which decoding matches with Peer.unsafeDecodeFull, and
	 * three int32 fields follow; for a peer whose encodedSize is 12, encodedSize gives 12 + 16 =
	 * 28.
	 */
	override fun encodeBody(stream: AbstractSerializedData) {
		peer.encodeFull(stream)
		stream.writeInt32(maxId)
		stream.writeInt32(pts)
		stream.writeInt32(ptsCount)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is UpdateReadHistoryOutbox) return false
		if (peer != other.peer) return false
		if (maxId != other.maxId) return false
		if (pts != other.pts) return false
		if (ptsCount != other.ptsCount) return false
		return true
	}

	override fun hashCode(): Int {
		// Starts from 0 and folds in each field that equals compares, in the same order.
		var result = 0
		result = 31 * result + peer.hashCode()
		result = 31 * result + maxId
		result = 31 * result + pts
		result = 31 * result + ptsCount
		return result
	}

	override fun toString(): String =
			"UpdateReadHistoryOutbox(peer=$peer, maxId=$maxId, pts=$pts, ptsCount=$ptsCount)"

	public companion object : TlMessageDecoder<UpdateReadHistoryOutbox> {
		override val constructor: Int = 791617983

		override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateReadHistoryOutbox {
			val peer = Peer.unsafeDecodeFull(stream)
			val maxId = stream.readInt32(true)
			val pts = stream.readInt32(true)
			val ptsCount = stream.readInt32(true)
			return UpdateReadHistoryOutbox(peer = peer, maxId = maxId, pts = pts, ptsCount = ptsCount)
		}
	}
}
