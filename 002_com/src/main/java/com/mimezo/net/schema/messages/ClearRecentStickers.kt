/*
 * A request holding one boolean, sent as a 32-bit word after the constructor id, whose reply is
 * read as a Bool. Equality and hashing depend only on that flag.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

class ClearRecentStickers(
	@JvmField var attached: Boolean,
) : TlFunctionSingleton {
	override val constructor: Int
		get() = -1986437075

	/**
	 * Four bytes are for the id and four for the flag word.
	 */
	override val encodedSize: Int
		get() = 8

	@Suppress("NAME_SHADOWING")
	override fun encodeBody(stream: AbstractSerializedData) {
		// true is written as 1 and false as 0.
		stream.writeInt32(if (attached) 1 else 0)
	}

	override fun decodeResponse(stream: AbstractSerializedData): Bool {
		return Bool.unsafeDecodeFull(stream)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is ClearRecentStickers) return false

		if (attached != other.attached) return false

		return true
	}

	override fun hashCode(): Int {
		var result = attached.hashCode()

		return result
	}

	override fun toString(): String {
		return "ClearRecentStickers(attached=$attached)"
	}

	companion object : TlMessageDecoder<ClearRecentStickers> {
		override val constructor: Int
			get() = -1986437075

		override fun unsafeDecodeBody(stream: AbstractSerializedData): ClearRecentStickers {
			// Only the lowest bit of the word is tested, so 1 reads back as true, while 0 or any
			// even value such as 2 reads back as false.
			val constructor = stream.readInt32(true)

			return ClearRecentStickers(
				attached = (constructor and 1) != 0,
			)
		}
	}
}
