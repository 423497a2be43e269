/*
 * Describes a request carrying one string, importHead, which is written after the constructor id
 * as a length-prefixed string padded to four bytes; its reply is read as a HistoryImportParsed.
 * The companion rebuilds an instance from the same layout, so encodeBody, encodedSize and
 * unsafeDecodeBody must change together.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class CheckHistoryImport(
	@JvmField var importHead: String,
) : TlFunctionSingleton {
	override val constructor: Int
		get() = 1140726259

	override val encodedSize: Int
		get() {
			// The total is four constructor bytes plus the prefixed string rounded up to a
			// multiple of four. For example, a reported size of 10 becomes 11 with the prefix,
			// leaving remainder 3, so one padding byte is added for 16 in all.
			var length = TlString.encodedSize(importHead)
			// length prefix takes one byte for short strings and four bytes otherwise
			length += if (length < 254) 1 else 4
			val remainder = length and 3
			val padding = if (remainder != 0) 4 - remainder else 0
			return 4 + padding + length
		}

	@Suppress("NAME_SHADOWING")
	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeString(importHead)
	}

	/**
	 * Reply parsing hands the whole response to HistoryImportParsed.
	 */
	override fun decodeResponse(stream: AbstractSerializedData): HistoryImportParsed {
		return HistoryImportParsed.unsafeDecodeFull(stream)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is CheckHistoryImport) return false

		if (importHead != other.importHead) return false

		return true
	}

	override fun hashCode(): Int {
		var result = importHead.hashCode()

		return result
	}

	override fun toString(): String {
		return "CheckHistoryImport(importHead=$importHead)"
	}

	companion object : TlMessageDecoder<CheckHistoryImport> {
		override val constructor: Int
			get() = 1140726259

		override fun unsafeDecodeBody(stream: AbstractSerializedData): CheckHistoryImport {
			// The !! makes a null string read throw instead of building a message with no
			// importHead.
			return CheckHistoryImport(
				importHead = stream.readString(true)!!,
			)
		}
	}
}
