/*
 * Wraps an InputFile as a company photo; the body is the file written in full with its own
 * constructor id, and decoding reads it the same way.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class InputCompanyUploadedPhoto(
	var file: InputFile
) : InputCompanyPhoto {
	override val constructor: Int
		get() = -1686138340

	override fun encodeBody(stream: AbstractSerializedData) {
		file.encodeFull(stream)
	}

	override val encodedSize: Int
		get() {
			// The wrapper's four-byte id plus the file's full size; a 20-byte file gives 24.
			return file.encodedSize + 4
		}

	companion object : TlMessageDecoder<InputCompanyUploadedPhoto> {
		override val constructor: Int = -1686138340

		override fun unsafeDecodeBody(stream: AbstractSerializedData): InputCompanyUploadedPhoto {
			val file = InputFile.unsafeDecodeFull(stream)
			return InputCompanyUploadedPhoto(file)
		}
	}
}
