/*
 * Models an empty company photo as a shared singleton; encoding writes no body and decoding
 * returns the same instance without touching the stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object InputCompanyPhotoEmpty : InputCompanyPhoto, TlMessageDecoder<InputCompanyPhotoEmpty> {
	override val constructor: Int = -1181731077

	/**
	 * Just the four-byte constructor id.
	 */
	override val encodedSize: Int = 4

	override fun encodeBody(stream: AbstractSerializedData) {
	}

	override fun unsafeDecodeBody(stream: AbstractSerializedData): InputCompanyPhotoEmpty {
		return InputCompanyPhotoEmpty
	}

	override fun toString(): String = "InputCompanyPhotoEmpty"
}
