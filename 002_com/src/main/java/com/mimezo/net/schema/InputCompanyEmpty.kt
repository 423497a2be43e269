/*
 * Models the empty company as a shared singleton with no fields, so encoding adds no body and
 * decoding reads nothing from the stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object InputCompanyEmpty : InputCompany, TlMessageDecoder<InputCompanyEmpty> {
	override val constructor: Int = 555282230

	/**
	 * Only the four-byte constructor id is counted, because the body is empty.
	 */
	override val encodedSize: Int = 4

	override fun encodeBody(stream: AbstractSerializedData) {
	}

	override fun unsafeDecodeBody(stream: AbstractSerializedData): InputCompanyEmpty {
		return InputCompanyEmpty
	}

	override fun toString(): String = "InputCompanyEmpty"
}
