/*
 * Holds an inbox read update for one peer, with an optional folder id whose presence is signalled
 * by bit 0 of a flags word written first. Encoding and decoding walk the same field order: flags,
 * folder id if present, the full peer, then maxId, stillUnreadCount, pts and ptsCount.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class UpdateReadHistoryInbox public constructor(
	public var folderId: Int? = null,
	public var peer: Peer = PeerNull,
	public var maxId: Int = 0,
	public var stillUnreadCount: Int = 0,
	public var pts: Int = 0,
	public var ptsCount: Int = 0,
) : Update {
	override val constructor: Int
		get() = Companion.constructor

	// optional folderId, constructor id and flags, peer, four int32 fields
	override val encodedSize: Int
		get() = (folderId?.let { 4 } ?: 0) + 8 + peer.encodedSize + 16

	override fun encodeBody(stream: AbstractSerializedData) {
		// Bit 0 is set only when folderId is non-null; for folderId = 3 the body starts with 1
		// then 3, while for null it starts with 0 and skips the folder field.
		val flags = (folderId?.let { 1 shl 0 } ?: 0)
		stream.writeInt32(flags)
		folderId?.let {
			stream.writeInt32(it)
		}
		peer.encodeFull(stream)
		stream.writeInt32(maxId)
		stream.writeInt32(stillUnreadCount)
		stream.writeInt32(pts)
		stream.writeInt32(ptsCount)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is UpdateReadHistoryInbox) return false
		if (folderId != other.folderId) return false
		if (peer != other.peer) return false
		if (maxId != other.maxId) return false
		if (stillUnreadCount != other.stillUnreadCount) return false
		if (pts != other.pts) return false
		if (ptsCount != other.ptsCount) return false
		return true
	}

	override fun hashCode(): Int {
		var result = 0
		// A null folderId hashes as 0, the same as a folderId of 0, which still agrees with equals
		// because equal objects keep equal hashes.
		result = 31 * result + (folderId ?: 0)
		result = 31 * result + peer.hashCode()
		result = 31 * result + maxId
		result = 31 * result + stillUnreadCount
		result = 31 * result + pts
		result = 31 * result + ptsCount
		return result
	}

	override fun toString(): String =
			"UpdateReadHistoryInbox(folderId=$folderId, peer=$peer, maxId=$maxId, stillUnreadCount=$stillUnreadCount, pts=$pts, ptsCount=$ptsCount)"

	public companion object : TlMessageDecoder<UpdateReadHistoryInbox> {
		override val constructor: Int = -1667805217

		override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateReadHistoryInbox {
			val flags = stream.readInt32(true)
			// The folder id is read only when bit 0 of flags is set, and any other flag bits are
			// ignored.
			val tmp_folderId: Int? = if ((flags and (1 shl 0)) != 0) stream.readInt32(true) else null
			val peer = Peer.unsafeDecodeFull(stream)
			val maxId = stream.readInt32(true)
			val stillUnreadCount = stream.readInt32(true)
			val pts = stream.readInt32(true)
			val ptsCount = stream.readInt32(true)
			return UpdateReadHistoryInbox(
					folderId = tmp_folderId,
					peer = peer,
					maxId = maxId,
					stillUnreadCount = stillUnreadCount,
					pts = pts,
					ptsCount = ptsCount,
			)
		}
	}
}
