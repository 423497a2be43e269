/*
 * Represents an update that pairs a Peer with its default ChatBannedRights and an Int version, and
 * converts it to and from a stream. Both nested values are written with their own encodeFull and
 * read back with unsafeDecodeFull, in the order peer, rights, version.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class UpdateChatDefaultBannedRights(
	var peer: Peer,
	var defaultBannedRights: ChatBannedRights,
	var version: Int
) : Update {
	override val constructor: Int get() {
		return 1421875280
	}

	override val encodedSize: Int get() {
		var size = 0
		size += peer.encodedSize
		size += defaultBannedRights.encodedSize
		// 4 bytes for version plus the 4-byte extra also seen in the fixed-size Update classes;
		// the nested sizes come from each value's own encodedSize.
		size += 8
		return size
	}

	override fun encodeBody(stream: AbstractSerializedData) {
		peer.encodeFull(stream)
		defaultBannedRights.encodeFull(stream)
		stream.writeInt32(version)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is UpdateChatDefaultBannedRights) return false
		if (peer != other.peer) return false
		if (defaultBannedRights != other.defaultBannedRights) return false
		if (version != other.version) return false
		return true
	}

	override fun hashCode(): Int {
		var result = peer.hashCode()
		result = 31 * result + defaultBannedRights.hashCode()
		result = 31 * result + version
		return result
	}

	override fun toString(): String {
		return "UpdateChatDefaultBannedRights(peer=$peer, defaultBannedRights=$defaultBannedRights, version=$version)"
	}

	companion object : TlMessageDecoder<UpdateChatDefaultBannedRights> {
		override val constructor: Int = 1421875280

		override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateChatDefaultBannedRights {
			// The !! turns a null peer or rights result into a NullPointerException, so no
			// instance is built with a missing nested value.
			val peer = Peer.unsafeDecodeFull(stream)!!
			val defaultBannedRights = ChatBannedRights.unsafeDecodeFull(stream)!!
			val version = stream.readInt32(true)
			return UpdateChatDefaultBannedRights(peer, defaultBannedRights, version)
		}
	}
}
