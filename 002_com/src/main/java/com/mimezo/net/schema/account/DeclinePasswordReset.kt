/*
 * Represents a password-reset-decline request with no parameters as one shared object, which
 * encodes to its constructor alone and decodes its reply as a Bool.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

object DeclinePasswordReset : TlFunctionSingleton, TlMessageDecoder<DeclinePasswordReset> {
	override val constructor: Int get() = 1284770294

	override fun encodeBody(stream: AbstractSerializedData) {
	}

	override val encodedSize: Int get() = 4

	override fun decodeResponse(stream: AbstractSerializedData): Bool =
			(Bool as TlDecoder<Bool>).unsafeDecodeFull(stream)

	/**
	 * There are no body fields, so decoding returns this same instance.
	 */
	override fun unsafeDecodeBody(stream: AbstractSerializedData): DeclinePasswordReset =
			this

	override fun toString(): String = "DeclinePasswordReset"
}
