/*
 * Wraps a Peer as a dialog peer, with the peer's own encoding nested inside this type's body. The
 * companion decodes it back through Peer's polymorphic decoder, which picks the Peer subtype.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class DialogPeerItem(
	var peer: Peer,
) : DialogPeer {
	override val constructor get() = -445792507

	/**
	 * Four bytes for this constructor ID plus the peer's own encodedSize, which by the same
	 * convention counts the peer's constructor too.
	 */
	override val encodedSize get() = 4 +
			peer.encodedSize

	override fun encodeBody(stream: AbstractSerializedData) {
		peer.encodeFull(stream)
	} 

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DialogPeerItem) return false
		
		if (peer != other.peer) return false
		
		return true
	}

	override fun hashCode(): Int {
		var result = peer.hashCode()
		return result
	}

	override fun toString(): String {
		return "DialogPeerItem(peer=$peer)"
	}

	companion object : TlMessageDecoder<DialogPeerItem> {
		override val constructor get() = -445792507

		override fun unsafeDecodeBody(stream: AbstractSerializedData): DialogPeerItem {
			val peer = (Peer.Companion).unsafeDecodeFull(stream)
			return DialogPeerItem(peer)
		}
	}
}
