/*
 * Serializes a request holding a peer and a list of 32-bit message ids, and decodes it back from a
 * stream. encodeBody writes the peer, then a vector header, then each id. The companion's
 * unsafeDecodeBody reads the same fields in the same order, and encodedSize gives the byte count
 * of that layout. The reply to the request is read as Updates.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

/**
 * Request carrying a peer and a list of message ids. The reply is decoded as Updates.
 */
class SendScheduledMessages(
	// state fields
	var peer: InputPeer,
	val id: ArrayList<Int>
) : TlFunctionSingleton {
	/**
	 * Delegates to the companion so that the instance and its decoder share one constructor value.
	 */
	override val constructor: Int get() = Companion.constructor


	@Suppress("unused")
	constructor() : this(
		peer = InputPeerNull,
		id = ArrayList()
	)

	companion object : TlMessageDecoder<SendScheduledMessages> {

		override val constructor: Int get() {
			return -1120369398;
		}

		override fun unsafeDecodeBody(stream: AbstractSerializedData): SendScheduledMessages {
			// Fields are read in the order encodeBody writes them. A header other than the vector
			// constructor throws UnknownConstructor, and a negative element count fails require.
			return SendScheduledMessages(
				peer = (InputPeer.unsafeDecodeFull(stream) as InputPeer),
				// vector constructor, then element count, then the elements
				id = run {val l = stream.readInt32(true); val v = if(l == 481674261) { val n = stream.readInt32(true); require(n >= 0); ArrayList<Int>().apply { repeat(n) {this.add(stream.readInt32(true))} } } else throw UnknownConstructor(l.toUInt(), intArrayOf(), null); v }
			)
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SendScheduledMessages) return false
		if (peer != other.peer) return false
		if (id != other.id) return false
		return true
	}

	override fun hashCode(): Int {
		var result = peer.hashCode()
		result = 31 * result + id.hashCode()
		return result
	}

	override fun encodeBody(stream: AbstractSerializedData) {
		peer.encodeFull(stream)
		// vector constructor and element count
		stream.writeInt32(481674261)
		stream.writeInt32(id.size)
		for (item in id) {
			stream.writeInt32(item)
		}
	}

	override val encodedSize: Int get() {
		var l = 0
		l += (if(peer != null) peer.encodedSize else 0) + 4
		// vector header plus four bytes per element
		var v = 8
		for (item in id) {
			v += 4
		}
		l += v
		return l
	}

	override fun decodeResponse(stream: AbstractSerializedData): Updates {
		return Updates.unsafeDecodeFull(stream)
	}

	override fun toString(): String {
		return "SendScheduledMessages(peer=$peer, id=$id)"
	}
}
