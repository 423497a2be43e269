/*
 * Serializes a request carrying a peer and a list of reaction strings, and decodes its reply as
 * Updates. encodedSize predicts the bytes written: the peer, a vector header, each padded string
 * from stringSize, and 4 more bytes that encodeBody does not write itself. The companion's
 * unsafeDecodeBody reads the fields back in the same order encodeBody writes them.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

/**
 * Every field has a default, so an empty instance can be built; the reply is decoded as
 * Updates.
 */
public data class SetChatAvailableReactions(
	public var peer: InputPeer = InputPeerNull,
	public val availableReactions: ArrayList<String> = arrayListOf(),
) : TlFunctionSingleton {
	override val constructor: Int
		get() = Companion.constructor

	override val encodedSize: Int
		get() {
			// Vector constructor and element count
			var reactionsSize = 8
			// Each string costs its padded length from stringSize; with an empty list only the 8
			// header bytes remain.
			for (reaction in availableReactions) {
				reactionsSize += stringSize(reaction)
			}
			return peer.encodedSize + 4 + reactionsSize
		}

	// Length prefix is one byte below 254 bytes of content, four bytes otherwise
	private fun stringSize(value: String): Int {
		var size = TlString.encodedSize(value)
		size += if (size < 254) 1 else 4
		// Pads to a multiple of 4: if TlString.encodedSize gives 5, size becomes 6, remainder 2,
		// and 8 is returned; 300 becomes 304, already aligned, so it is returned unchanged.
		val remainder = size and 3
		return size + if (remainder == 0) 0 else 4 - remainder
	}

	override fun encodeBody(stream: AbstractSerializedData) {
		peer.encodeFull(stream)
		// Vector constructor
		stream.writeInt32(0x1CB5C415)
		stream.writeInt32(availableReactions.size)
		for (string in availableReactions) {
			stream.writeString(string)
		}
	}

	override fun decodeResponse(stream: AbstractSerializedData): Updates {
		return Updates.unsafeDecodeFull(stream)
	}

	public companion object : TlMessageDecoder<SetChatAvailableReactions> {
		override val constructor: Int = 0x14050EA6

		override fun unsafeDecodeBody(stream: AbstractSerializedData): SetChatAvailableReactions {
			val peer = InputPeer.unsafeDecodeFull(stream)
			val vectorConstructor = stream.readInt32(true)
			// Any other leading word means the data is not a vector, so decoding stops with
			// UnknownConstructor instead of reading a wrong count.
			if (vectorConstructor != 0x1CB5C415) {
				throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
			}
			val count = stream.readInt32(true)
			val availableReactions = ArrayList<String>()
			for (i in 0 until count) {
				availableReactions.add(stream.readString(true))
			}
			return SetChatAvailableReactions(
				peer = peer,
				availableReactions = availableReactions,
			)
		}
	}
}
