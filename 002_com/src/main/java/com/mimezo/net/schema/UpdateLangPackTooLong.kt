/*
 * Models an update that carries just a language code string, written with writeString and read
 * back with readString.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateLangPackTooLong(
	val langCode: String
) : Update {
	override val constructor: Int get() = 0x46560264.toInt()

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeString(langCode)
	}

	override val encodedSize: Int get() {
		var result = 4
		// Length prefix: one byte below 254, four bytes otherwise, then padding
		var length = TlString.encodedSize(this@UpdateLangPackTooLong.langCode)
		// Example: for a 5-byte code, 5 + 1 = 6 and padding is 2, so 8 is added and the total is
		// 12.
		length += if (length < 254) 1 else 4
		val padding = length and 3
		result += length + (if (padding == 0) 0 else 4 - padding)
		return result
	}

	companion object : TlMessageDecoder<UpdateLangPackTooLong> {
		override val constructor: Int get() = 0x46560264.toInt()

		override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateLangPackTooLong {
			// The !! turns a null from readString into an exception, so a null is never stored in
			// the non-null field.
			val langCode = stream.readString(true)!!
			return UpdateLangPackTooLong(
				langCode = langCode
			)
		}
	}
}
