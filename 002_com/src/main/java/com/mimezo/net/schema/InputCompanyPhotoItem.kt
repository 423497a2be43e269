/*
 * Wraps an InputPhoto as a company photo, writing the nested photo with its own constructor id so
 * decoding reads that id before the photo's fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class InputCompanyPhotoItem(
	var id: InputPhoto
) : InputCompanyPhoto {
	override val constructor: Int
		get() = -1740512887

	override fun encodeBody(stream: AbstractSerializedData) {
		id.encodeFull(stream)
	}

	override val encodedSize: Int
		get() {
			// This type's four-byte id is added to the nested photo's full size; a nested value of
			// size 4 gives 8.
			return id.encodedSize + 4
		}

	companion object : TlMessageDecoder<InputCompanyPhotoItem> {
		override val constructor: Int = -1740512887

		override fun unsafeDecodeBody(stream: AbstractSerializedData): InputCompanyPhotoItem {
			val id = InputPhoto.unsafeDecodeFull(stream)
			return InputCompanyPhotoItem(id)
		}
	}
}
