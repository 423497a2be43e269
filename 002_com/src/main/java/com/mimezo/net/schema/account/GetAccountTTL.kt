/*
 * Defines an account-TTL query with no parameters as one shared object, whose encoding is its
 * constructor alone and whose reply decodes as AccountDaysTTL.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.AccountDaysTTL
import com.mimezo.tgnet.AbstractSerializedData

object GetAccountTTL : TlFunctionSingleton, TlMessageDecoder<GetAccountTTL> {
	override val constructor: Int get() = 150761757

	override fun encodeBody(stream: AbstractSerializedData) {
	}

	override val encodedSize: Int get() = 4

	override fun decodeResponse(stream: AbstractSerializedData): AccountDaysTTL =
			AccountDaysTTL.unsafeDecodeFull(stream)

	/**
	 * With no fields to read, decoding returns this same object.
	 */
	override fun unsafeDecodeBody(stream: AbstractSerializedData): GetAccountTTL =
			this

	override fun toString(): String = "GetAccountTTL"
}
