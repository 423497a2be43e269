/*
 * Encodes a takeout-session finish request whose only field, success, travels as bit 1 of a flags
 * word, and decodes a Bool reply.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

data class FinishTakeoutSession(var success: Boolean) :
		TlFunctionSingleton {
	override val constructor: Int get() = 489050862

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeInt32(if (success) 1 else 0)
	}

	/**
	 * 4 bytes of constructor plus the 4-byte flags word; success needs no separate space.
	 */
	override val encodedSize: Int get() = 8

	override fun decodeResponse(stream: AbstractSerializedData): Bool =
			(Bool as TlDecoder<Bool>).unsafeDecodeFull(stream)

	companion object : TlMessageDecoder<FinishTakeoutSession> {
		override fun unsafeDecodeBody(stream: AbstractSerializedData): FinishTakeoutSession {
			val flag0 = stream.readInt32(true)
			// Only bit 1 is tested, so any other set bits are ignored.
			val success: Boolean = flag0 and 1 != 0
			return FinishTakeoutSession(success)
		}

		override val constructor: Int get() = 489050862
	}
}
