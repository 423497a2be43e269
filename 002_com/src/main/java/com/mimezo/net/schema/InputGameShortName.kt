package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

/**
 * The constructor represents a game ID.
 *
 * @property botId The ID of the bot that owns the game.
 * @property shortName The game's short name.
 */
data class InputGameShortName(
	private val botId: InputUser,

	private val shortName: String
) : InputGame {
	override val constructor get() = InputGameShortName.constructor

	override val encodedSize: Int
		get() = botId.encodedSize + 4 +
			paddedSize(TlString.encodedSize(shortName))

	override fun encodeBody(stream: AbstractSerializedData) {
		botId.encodeFull(stream)
		stream.writeString(shortName)
	}

	companion object : TlMessageDecoder<InputGameShortName> {
		/**
		 * The literal exceeds Int.MAX_VALUE, so toInt() keeps the low 32 bits as a negative Int.
		 */
		override val constructor = 0xC331E80A.toInt()

		override fun unsafeDecodeBody(stream: AbstractSerializedData): InputGameShortName {
			// Decodes tag plus body, mirroring botId.encodeFull.
			val botId = InputUser.unsafeDecodeFull(stream)
			val shortName = stream.readString(true)!!

			return InputGameShortName(botId, shortName)
		}
	}
}

/**
 * Encoded size of a string or byte array with [length] content bytes, including its length prefix and padding.
 */
private fun paddedSize(length: Int): Int {
	// Under 254 bytes the prefix is one byte, otherwise four; length 3 gives 4.
	val size = if (length < 254) length + 1 else length + 4
	val remainder = size and 3

	return size + if (remainder == 0) 0 else 4 - remainder
}
