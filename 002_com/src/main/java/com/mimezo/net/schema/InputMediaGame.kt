/*
 * Wraps an InputGame as InputMedia. The inner game is written with encodeFull and read back
 * through InputGame.unsafeDecodeFull, which picks the concrete game type.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * The constructor represents a game.
 *
 * @property id ID of the game to send.
 */
data class InputMediaGame(
	private val id: InputGame
) : InputMedia {
	override val constructor get() = InputMediaGame.constructor

	/**
	 * Inner size plus 4, so an InputGameID (20) gives 24.
	 */
	override val encodedSize: Int
		get() = id.encodedSize + 4

	override fun encodeBody(stream: AbstractSerializedData) {
		id.encodeFull(stream)
	}

	companion object : TlMessageDecoder<InputMediaGame> {
		override val constructor = 0xD33F43F3.toInt()

		override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMediaGame {
			val id = InputGame.unsafeDecodeFull(stream)

			return InputMediaGame(id)
		}
	}
}
