/*
 * Encodes and decodes an update holding a peer and a 32-bit message id; the body writer and the
 * companion decoder must keep the same field order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateGeoLiveViewed(
	var peer: Peer,
	var msgId: Int
) : Update {
	override val constructor: Int
		get() = -2027964103

	override val encodedSize: Int
		get() = 4 + //constructor
				peer.encodedSize +
				4 //msgId

	override fun encodeBody(stream: AbstractSerializedData) {
		peer.encodeFull(stream)
		stream.writeInt32(msgId)
	}

	companion object : TlMessageDecoder<UpdateGeoLiveViewed> {
		override val constructor: Int
			get() = -2027964103

		/**
		 * Reads fields in the order encodeBody writes them, so any change there must be mirrored
		 * here or the stream misaligns.
		 */
		override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateGeoLiveViewed {
			val peer = Peer.unsafeDecodeFull(stream)
			val msgId = stream.readInt32(true)

			return UpdateGeoLiveViewed(peer, msgId)
		}
	}
}
