/*
 * Serializes a request made of a peer, a 32-bit reply-to message id and a 64-bit random id.
 * encodeBody writes these three fields in that order, the companion's unsafeDecodeBody reads them
 * back in the same order, and encodedSize adds up their sizes. The reply is decoded as Updates.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

/**
 * Request with a peer, a reply-to message id and a random id. The reply is decoded as
 * Updates.
 */
class SendScreenshotNotification(
	// state fields
	var peer: InputPeer,
	var replyToMsgId: Int,
	var randomId: Long
) : TlFunctionSingleton {
	override val constructor: Int get() = Companion.constructor


	/**
	 * Builds an instance with an InputPeerNull peer and both ids set to zero.
	 */
	@Suppress("unused")
	constructor() : this(
		peer = InputPeerNull,
		replyToMsgId = 0,
		randomId = 0
	)

	companion object : TlMessageDecoder<SendScreenshotNotification> {

		override val constructor: Int get() {
			return -914493408;
		}

		// The read order must match encodeBody: the peer, then four bytes for replyToMsgId, then
		// eight bytes for randomId.
		override fun unsafeDecodeBody(stream: AbstractSerializedData): SendScreenshotNotification {
			return SendScreenshotNotification(
				peer = (InputPeer.unsafeDecodeFull(stream) as InputPeer),
				replyToMsgId = stream.readInt32(true),
				randomId = stream.readInt64(true)
			)
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SendScreenshotNotification) return false
		if (peer != other.peer) return false
		if (replyToMsgId != other.replyToMsgId) return false
		if (randomId != other.randomId) return false
		return true
	}

	override fun hashCode(): Int {
		var result = peer.hashCode()
		result = 31 * result + replyToMsgId
		// The Long id is folded in through its hashCode, while the Int id is added directly.
		result = 31 * result + randomId.hashCode()
		return result
	}

	override fun encodeBody(stream: AbstractSerializedData) {
		peer.encodeFull(stream)
		stream.writeInt32(replyToMsgId)
		stream.writeInt64(randomId)
	}

	override val encodedSize: Int get() {
		var l = 0
		l += (if(peer != null) peer.encodedSize else 0) + 4
		l += 4
		l += 8
		return l
	}

	/**
	 * The reply is read as a complete Updates object from the same stream.
	 */
	override fun decodeResponse(stream: AbstractSerializedData): Updates {
		return Updates.unsafeDecodeFull(stream)
	}

	override fun toString(): String {
		return "SendScreenshotNotification(peer=$peer, replyToMsgId=$replyToMsgId, randomId=$randomId)"
	}
}
