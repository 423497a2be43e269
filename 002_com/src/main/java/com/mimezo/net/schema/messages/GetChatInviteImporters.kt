/*
 * Describes a request with a peer, optional link and q strings, offsetDate, offsetUser and a
 * limit, and decodes its reply as ChatInviteImporters. encodeBody packs requested and the presence
 * of link and q into a leading flags word. It then writes the peer, any present strings,
 * offsetDate, offsetUser and limit, in that order. The companion decoder reads the same order and
 * uses the flag bits to choose which strings to read, so a change on one side needs the same
 * change on the other.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.net.schema.InputUser
import com.mimezo.net.schema.InputUserNull
import com.mimezo.tgnet.AbstractSerializedData

class GetChatInviteImporters(
	var requested: Boolean,
	var peer: InputPeer,
	var link: String?,
	var q: String?,
	var offsetDate: Int,
	var offsetUser: InputUser,
	var limit: Int
) : TlFunctionSingleton {
	override val constructor = -0x20fb22b2

	constructor() : this(false, InputPeerNull, null, null, 0, InputUserNull, 0)

	override val encodedSize : Int get() {
		val tlConfig = Tl
		// String sizes with their length prefix (1 byte below 254, otherwise 4) and alignment
		val linkSize = link?.let {
			// Example: a string whose TlString size is 5 becomes 6 with its one-byte prefix, and
			// padding 2 raises it to 8. A size of 254 or more takes a 4-byte prefix instead.
			val length = TlString.encodedSize(it).let { size -> size + (if (size < 254) 1 else 4) }
			val padding = length and 3
			length + (if (padding == 0) 0 else 4 - padding)
		} ?: 0
		val qSize = q?.let {
			val length = TlString.encodedSize(it).let { size -> size + (if (size < 254) 1 else 4) }
			val padding = length and 3
			length + (if (padding == 0) 0 else 4 - padding)
		} ?: 0
		// Absent strings add nothing. The four fixed 4-byte words cover flags, offsetDate, limit
		// and one word beyond what encodeBody writes.
		return 0 +
			linkSize +
			4 +
			qSize +
			4 +
			peer.encodedSize +
			4 +
			offsetUser.encodedSize +
			4
	}

	override fun encodeBody(stream: AbstractSerializedData) {
		val tlConfig = Tl
		// Bit 0 is requested, bit 1 a present link and bit 2 a present q, so requested together
		// with only q gives 5.
		stream.writeInt32(
			((if (requested) 1 else 0) or
			(if (link != null) 2 else 0) or
			(if (q != null) 4 else 0)))
		peer.encodeFull(stream)
		if (link != null) {
			stream.writeString(link!!)
		}
		if (q != null) {
			stream.writeString(q!!)
		}
		stream.writeInt32(offsetDate)
		offsetUser.encodeFull(stream)
		stream.writeInt32(limit)
	}

	override fun decodeResponse(stream: AbstractSerializedData): ChatInviteImporters {
		return ChatInviteImporters.unsafeDecodeFull(stream)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GetChatInviteImporters) return false
		if (requested != other.requested) return false
		if (peer != other.peer) return false
		if (link != other.link) return false
		if (q != other.q) return false
		if (offsetDate != other.offsetDate) return false
		if (offsetUser != other.offsetUser) return false
		if (limit != other.limit) return false
		return true
	}
	
	override fun hashCode(): Int {
		// Combines the fields in declaration order with the multiplier 31, using the same fields
		// that equals compares.
		var result = requested.hashCode()
		result = 31 * result + (peer?.hashCode() ?: 0)
		result = 31 * result + (link?.hashCode() ?: 0)
		result = 31 * result + (q?.hashCode() ?: 0)
		result = 31 * result + offsetDate.hashCode()
		result = 31 * result + (offsetUser?.hashCode() ?: 0)
		result = 31 * result + limit.hashCode()
		return result
	}

	override fun toString(): String {
		return "GetChatInviteImporters(requested=$requested, peer=$peer, link=$link, q=$q, offsetDate=$offsetDate, offsetUser=$offsetUser, limit=$limit)"
	}

	companion object : TlMessageDecoder<GetChatInviteImporters> {
		override val constructor = -0x20fb22b2

		override fun unsafeDecodeBody(stream: AbstractSerializedData) : GetChatInviteImporters {
			val tlConfig = Tl
			val flags0 = stream.readInt32(true)
			val flag0 = (flags0 and (1 shl 0)) != 0
			val flag1 = (flags0 and (1 shl 1)) != 0
			val flag2 = (flags0 and (1 shl 2)) != 0
			return GetChatInviteImporters(
				flag0,
				InputPeer.unsafeDecodeFull(stream),
				if (flag1) stream.readString(true) else null,
				if (flag2) stream.readString(true) else null,
				stream.readInt32(true),
				InputUser.unsafeDecodeFull(stream),
				stream.readInt32(true)
			)
		}
	}
}
