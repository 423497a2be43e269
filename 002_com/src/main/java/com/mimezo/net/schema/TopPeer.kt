/*
 * Pairs a Peer with a Double rating and converts the pair to and from the binary stream. The peer
 * goes through its full encoding, which carries its own constructor, and the rating is written as
 * an 8-byte double.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

class TopPeer(
	var peer: Peer,
	var rating: Double
) : TlType, TlMessage {
	override val constructor: Int get() {
		return -305282981
	}

	override fun hashCode(): Int {
		var result = peer.hashCode()
		result = 31 * result + rating.hashCode()
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is TopPeer) return false
		if (peer != other.peer) return false
		if (rating.compareTo(other.rating) != 0) return false
		return true
	}

	/**
	 * The peer is written with encodeFull and read back by Peer.unsafeDecodeFull, so this order
	 * (peer first, then the 8-byte double) must match unsafeDecodeBody.
	 */
	override fun encodeBody(stream: AbstractSerializedData) {
		peer.encodeFull(stream)
		stream.writeDouble(rating)
	}

	override fun toString(): String {
		return "TopPeer(peer=$peer, rating=$rating)"
	}

	// Constructor id, peer and rating
	override val encodedSize: Int
		get() = with(Tl) {
			4 + peer.encodedSize + 8
		}

	/**
	 * Sets peer to PeerNull and rating to 0.0. Both fields are vars, so callers can assign them
	 * afterwards.
	 */
	constructor() : this(
		peer = PeerNull,
		rating = 0.0
	)

	companion object : TlMessageDecoder<TopPeer> {
		override fun unsafeDecodeBody(stream: AbstractSerializedData): TopPeer {
			return TopPeer(
				peer = Peer.unsafeDecodeFull(stream),
				rating = stream.readDouble(true)
			)
		}

		override val constructor: Int get() {
			return -305282981
		}
	}
}
