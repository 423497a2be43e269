package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * The constructor represents a game ID.
 *
 * @property id Game ID.
 * @property accessHash Access hash of the game.
 */
data class InputGameID(
	private val id: Long,

	private val accessHash: Long
) : InputGame {
	/**
	 * Read from the companion so instances always encode the same tag the decoder declares.
	 */
	override val constructor get() = InputGameID.constructor

	override val encodedSize: Int
		get() = 20

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeInt64(id)
		stream.writeInt64(accessHash)
	}

	companion object : TlMessageDecoder<InputGameID> {
		/**
		 * Fits in Int, so unlike the larger tags no toInt() conversion is needed.
		 */
		override val constructor = 0x032C3E77

		/**
		 * Reads fields in the order encodeBody writes them: id, then accessHash.
		 */
		override fun unsafeDecodeBody(stream: AbstractSerializedData): InputGameID {
			val id = stream.readInt64(true)
			val accessHash = stream.readInt64(true)

			return InputGameID(id, accessHash)
		}
	}
}
