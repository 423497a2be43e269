/*
 * A company placeholder with constructor 0 whose size and body both throw when asked for.
 */
package com.mimezo.net.schema

import com.mimezo.tgnet.AbstractSerializedData

object InputCompanyNull : InputCompany {
	override val constructor: Int = 0

	override val encodedSize: Int get() = throw UnsupportedOperationException()

	override fun encodeBody(stream: AbstractSerializedData) {
		throw UnsupportedOperationException()
	}
}
