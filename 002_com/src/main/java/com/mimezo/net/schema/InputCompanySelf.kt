/*
 * A field-less singleton variant of InputCompany: encoding writes nothing after the constructor
 * id, and decoding returns the same instance without reading.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object InputCompanySelf : InputCompany, TlMessageDecoder<InputCompanySelf> {
	override val constructor: Int = 2051544282

	override val encodedSize: Int = 4

	override fun encodeBody(stream: AbstractSerializedData) {
	}

	override fun unsafeDecodeBody(stream: AbstractSerializedData): InputCompanySelf {
		return InputCompanySelf
	}

	override fun toString(): String = "InputCompanySelf"
}
