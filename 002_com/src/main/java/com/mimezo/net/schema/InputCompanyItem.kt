/*
 * Holds a company reference as an id and access hash, written as a 32-bit then a 64-bit integer
 * and read back by the companion in that same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class InputCompanyItem(
	var id: Int,
	var accessHash: Long
) : InputCompany {
	override val constructor: Int
		get() = -1908896049

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeInt32(id)
		stream.writeInt64(accessHash)
	}

	override val encodedSize: Int
		get() {
			// Four bytes of constructor id, four for id and eight for accessHash: 4 + 4 + 8 = 16.
			return 16
		}

	companion object : TlMessageDecoder<InputCompanyItem> {
		override val constructor: Int = -1908896049

		override fun unsafeDecodeBody(stream: AbstractSerializedData): InputCompanyItem {
			val id = stream.readInt32(true)
			val accessHash = stream.readInt64(true)
			return InputCompanyItem(id, accessHash)
		}
	}
}
