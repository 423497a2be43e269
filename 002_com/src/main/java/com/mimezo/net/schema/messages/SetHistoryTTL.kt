/*
 * Serializes a request made of a peer and a 32-bit period, and decodes the reply as Updates. Both
 * fields have defaults, so an empty instance carries InputPeerNull and period 0.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

public data class SetHistoryTTL(
	public var peer: InputPeer = InputPeerNull,
	public var period: Int = 0,
) : TlFunctionSingleton {
	override val constructor: Int
		get() = Companion.constructor

	override val encodedSize: Int
		get() = peer.encodedSize + 8

	override fun encodeBody(stream: AbstractSerializedData) {
		peer.encodeFull(stream)
		stream.writeInt32(period)
	}

	override fun decodeResponse(stream: AbstractSerializedData): Updates {
		return Updates.unsafeDecodeFull(stream)
	}

	public companion object : TlMessageDecoder<SetHistoryTTL> {
		override val constructor: Int = 0xB80E5FE4.toInt()

		override fun unsafeDecodeBody(stream: AbstractSerializedData): SetHistoryTTL {
			return SetHistoryTTL(
				peer = InputPeer.unsafeDecodeFull(stream),
				period = stream.readInt32(true),
			)
		}
	}
}
