/*
 * Serializes a request made of one peer and one emoticon string, and decodes its reply as Updates.
 * encodedSize must match encodeBody: the peer, the padded string from stringSize, and 4 more bytes
 * that encodeBody does not write itself.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

public data class SetChatTheme(
	public val peer: InputPeer,
	public val emoticon: String,
) : TlFunctionSingleton {
	override val constructor: Int
		get() = Companion.constructor

	override val encodedSize: Int
		get() = peer.encodedSize + 4 +
			stringSize(emoticon)

	// Length prefix is one byte below 254 bytes of content, four bytes otherwise
	private fun stringSize(value: String): Int {
		var size = TlString.encodedSize(value)
		// For example, 300 content bytes take a 4-byte prefix, giving 304, already a multiple of
		// 4, so no padding is added.
		size += if (size < 254) 1 else 4
		val remainder = size and 3
		return size + if (remainder == 0) 0 else 4 - remainder
	}

	override fun encodeBody(stream: AbstractSerializedData) {
		peer.encodeFull(stream)
		stream.writeString(emoticon)
	}

	override fun decodeResponse(stream: AbstractSerializedData): Updates {
		return Updates.unsafeDecodeFull(stream)
	}

	public companion object : TlMessageDecoder<SetChatTheme> {
		override val constructor: Int = 0xE63BE13F.toInt()

		override fun unsafeDecodeBody(stream: AbstractSerializedData): SetChatTheme {
			return SetChatTheme(
				peer = InputPeer.unsafeDecodeFull(stream),
				emoticon = stream.readString(true),
			)
		}
	}
}
