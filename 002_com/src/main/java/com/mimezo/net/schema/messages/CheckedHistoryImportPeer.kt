/*
 * Holds the reply to CheckHistoryImportPeer, a single confirmText string. It uses the same
 * prefixed, four-byte-aligned string layout as CheckHistoryImport's importHead. Because it is a
 * TlType and TlMessage rather than a function, it has no decodeResponse, and its companion
 * rebuilds it from a stream.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

class CheckedHistoryImportPeer(
	@JvmField var confirmText: String,
) : TlType, TlMessage {
	/**
	 * The id is a signed 32-bit value, so it can be negative, and the companion must carry the
	 * same number.
	 */
	override val constructor: Int
		get() = -1571952873

	override val encodedSize: Int
		get() {
			// A 300-byte text is at least 254, so it takes a four-byte prefix. That gives 304,
			// remainder 0 and no padding, for 308 in all.
			var length = TlString.encodedSize(confirmText)
			// length prefix takes one byte for short strings and four bytes otherwise
			length += if (length < 254) 1 else 4
			val remainder = length and 3
			val padding = if (remainder != 0) 4 - remainder else 0
			return 4 + padding + length
		}

	@Suppress("NAME_SHADOWING")
	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeString(confirmText)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is CheckedHistoryImportPeer) return false

		if (confirmText != other.confirmText) return false

		return true
	}

	override fun hashCode(): Int {
		var result = confirmText.hashCode()

		return result
	}

	override fun toString(): String {
		return "CheckedHistoryImportPeer(confirmText=$confirmText)"
	}

	companion object : TlMessageDecoder<CheckedHistoryImportPeer> {
		override val constructor: Int
			get() = -1571952873

		/**
		 * A null string read fails at the !! rather than yielding an empty confirmText.
		 */
		override fun unsafeDecodeBody(stream: AbstractSerializedData): CheckedHistoryImportPeer {
			return CheckedHistoryImportPeer(
				confirmText = stream.readString(true)!!,
			)
		}
	}
}
