/*
 * Wraps a single InputPeer in a request whose body is only that peer's full encoding, and reads
 * its reply as the CheckedHistoryImportPeer message defined alongside. Equality, hashing and
 * toString all depend on the peer alone.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData

class CheckHistoryImportPeer(
	@JvmField var peer: InputPeer,
) : TlFunctionSingleton {
	override val constructor: Int
		get() = 1573261059

	/**
	 * Four bytes for this message's constructor id are added to whatever the peer reports for
	 * itself, so any change in how InputPeer sizes itself carries through here.
	 */
	override val encodedSize: Int
		get() = peer.encodedSize + 4

	@Suppress("NAME_SHADOWING")
	override fun encodeBody(stream: AbstractSerializedData) {
		peer.encodeFull(stream)
	}

	override fun decodeResponse(stream: AbstractSerializedData): CheckedHistoryImportPeer {
		return CheckedHistoryImportPeer.unsafeDecodeFull(stream)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is CheckHistoryImportPeer) return false

		if (peer != other.peer) return false

		return true
	}

	override fun hashCode(): Int {
		var result = peer.hashCode()

		return result
	}

	override fun toString(): String {
		return "CheckHistoryImportPeer(peer=$peer)"
	}

	companion object : TlMessageDecoder<CheckHistoryImportPeer> {
		override val constructor: Int
			get() = 1573261059

		override fun unsafeDecodeBody(stream: AbstractSerializedData): CheckHistoryImportPeer {
			// This mirrors encodeBody: the peer is read back with its own full decoder.
			return CheckHistoryImportPeer(
				peer = InputPeer.unsafeDecodeFull(stream),
			)
		}
	}
}
