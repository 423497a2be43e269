/*
 * Describes a request with a flags word, a peer, a message id and optional bytes, and decodes its
 * reply as BotCallbackAnswer. encodeBody builds the flags from game and from whether data is
 * non-null. The companion decoder uses those same bits to decide whether a byte array follows
 * msgId, so the writer and the reader must agree on bit positions and field order.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData

import java.util.Arrays
import java.util.Objects

class GetBotCallbackAnswer(
	var game: Boolean,
	var peer: InputPeer,
	var msgId: Int,
	var data: ByteArray?
) : TlFunctionSingleton {
	override val constructor = -0x7ef56014

	constructor() : this(false, InputPeerNull, 0, null)

	override val encodedSize : Int get() {
		val tlConfig = Tl
		// Byte array size with its length prefix (1 byte below 254, otherwise 4) and alignment
		val dataSize = data?.let {
			// Example: 10 bytes give length 11 and padding 3, so 1 byte is added for a total of
			// 12. 300 bytes take a 4-byte prefix for 304, which is already aligned.
			val length = it.size + (if (it.size < 254) 1 else 4)
			val padding = length and 3
			length + (if (padding == 0) 0 else 4 - padding)
		} ?: 0
		return 4 +
			dataSize +
			peer.encodedSize +
			4 +
			4
	}

	override fun encodeBody(stream: AbstractSerializedData) {
		val tlConfig = Tl
		// Bit 1 marks game and bit 0 marks data being present, so game with data writes 3 and game
		// alone writes 2.
		stream.writeInt32(
			((if (game) 2 else 0) or
			(if (data != null) 1 else 0)))
		peer.encodeFull(stream)
		stream.writeInt32(msgId)
		if (data != null) {
			stream.writeByteArray(data!!)
		}
	}

	override fun decodeResponse(stream: AbstractSerializedData): BotCallbackAnswer {
		return BotCallbackAnswer.unsafeDecodeFull(stream)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GetBotCallbackAnswer) return false
		if (game != other.game) return false
		if (peer != other.peer) return false
		if (msgId != other.msgId) return false
		with (Tl) {
			if (!(data contentEquals other.data)) return false
		}
		return true
	}
	
	override fun hashCode(): Int {
		// Arrays.hashCode hashes data by its bytes, so two requests whose arrays hold equal
		// content get the same hash.
		return Objects.hash(game, peer, msgId, Arrays.hashCode(data))
	}

	override fun toString(): String {
		return "GetBotCallbackAnswer(game=$game, peer=$peer, msgId=$msgId, data=${Arrays.toString(data)})"
	}

	companion object : TlMessageDecoder<GetBotCallbackAnswer> {
		override val constructor = -0x7ef56014

		override fun unsafeDecodeBody(stream: AbstractSerializedData) : GetBotCallbackAnswer {
			val tlConfig = Tl
			val flags0 = stream.readInt32(true)
			val flag0 = (flags0 and (1 shl 1)) != 0
			val flag2 = (flags0 and (1 shl 0)) != 0
			return GetBotCallbackAnswer(
				flag0,
				InputPeer.unsafeDecodeFull(stream),
				stream.readInt32(true),
				if (flag2) stream.readByteArray(true) else null
			)
		}
	}
}
