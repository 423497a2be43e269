/*
 * Reads and writes a reference to an existing secure file as two 64-bit values, id then
 * accessHash. unsafeDecodeBody must read them in the same order that encodeBody writes them.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Pre-existing Telegram Passport file
 *
 * @property id File ID.
 * @property accessHash Access hash of the file.
 */
data class InputSecureFileItem constructor(
	val id: Long,

	private val accessHash: Long
) : InputSecureFile {
	override val constructor get() = InputSecureFileItem.constructor

	/**
	 * Two 8-byte values take 16 bytes, and 4 more gives 20, the same total InputGameID uses for
	 * this layout.
	 */
	override val encodedSize: Int
		get() = 20

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeInt64(id)
		stream.writeInt64(accessHash)
	}

	companion object : TlMessageDecoder<InputSecureFileItem> {
		override val constructor = 0x5367E5BE.toInt()

		override fun unsafeDecodeBody(stream: AbstractSerializedData): InputSecureFileItem {
			val id = stream.readInt64(true)
			val accessHash = stream.readInt64(true)

			return InputSecureFileItem(id, accessHash)
		}
	}
}
