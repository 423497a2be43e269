/*
 * Records two peers and a distance as a message action. Decoding and encoding run in the same
 * order, fromId, toId, then distance, so swapping either side would misread the stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class MessageActionGeoProximityReached(
	var fromId: Peer,
	var toId: Peer,
	var distance: Int
) : MessageAction {
	companion object : TlMessageDecoder<MessageActionGeoProximityReached> {
		override val constructor: Int
			get() = -1730095465

		override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageActionGeoProximityReached = MessageActionGeoProximityReached(fromId = Peer.unsafeDecodeFull(stream), toId = Peer.unsafeDecodeFull(stream), distance = stream.readInt32(true))
	}

	override val constructor: Int
		get() = -1730095465

	/**
	 * The leading 4 is this action's constructor id, and the trailing 4 is the distance.
	 */
	override val encodedSize: Int
		get() = 4 + fromId.encodedSize + toId.encodedSize + 4

	override fun encodeBody(stream: AbstractSerializedData) {
		fromId.encodeFull(stream)
		toId.encodeFull(stream)
		stream.writeInt32(distance)
	}
}
