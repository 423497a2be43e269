/*
 * Serializes a request whose only field is one reaction string, and decodes the reply as Bool. The
 * companion rebuilds the request from that single string, and encodedSize is the padded string
 * plus 4 bytes beyond what encodeBody writes.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

public data class SetDefaultReaction(
	public val reaction: String,
) : TlFunctionSingleton {
	override val constructor: Int
		get() = Companion.constructor

	override val encodedSize: Int
		get() = 4 + stringSize(reaction)

	// Length prefix is one byte below 254 bytes of content, four bytes otherwise
	private fun stringSize(value: String): Int {
		var size = TlString.encodedSize(value)
		size += if (size < 254) 1 else 4
		val remainder = size and 3
		// A 253-byte value gets a 1-byte prefix, giving 254 with remainder 2, so 256 is returned;
		// at 254 bytes the 4-byte prefix applies, giving 258 and then 260.
		return size + if (remainder == 0) 0 else 4 - remainder
	}

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeString(reaction)
	}

	override fun decodeResponse(stream: AbstractSerializedData): Bool {
		return Bool.unsafeDecodeFull(stream)
	}

	public companion object : TlMessageDecoder<SetDefaultReaction> {
		override val constructor: Int = 0xD960C4D4.toInt()

		override fun unsafeDecodeBody(stream: AbstractSerializedData): SetDefaultReaction {
			return SetDefaultReaction(
				reaction = stream.readString(true),
			)
		}
	}
}
