/*
 * A parameterless request kept as one shared object that serves as both the message and its own
 * decoder; its reply is read as a Bool.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

object ClearAllDrafts : TlFunctionSingleton, TlMessageDecoder<ClearAllDrafts> {
	override val constructor: Int
		get() = 2119757468

	/**
	 * Only the constructor id is sent, so the size is fixed at four and encodeBody writes nothing.
	 */
	override val encodedSize = 4

	@Suppress("NAME_SHADOWING")
	override fun encodeBody(stream: AbstractSerializedData) {
	}

	override fun decodeResponse(stream: AbstractSerializedData): Bool {
		return Bool.unsafeDecodeFull(stream)
	}

	override fun toString(): String {
		return "ClearAllDrafts"
	}

	/**
	 * Decoding reads nothing and returns the same shared object.
	 */
	override fun unsafeDecodeBody(stream: AbstractSerializedData): ClearAllDrafts {
		return ClearAllDrafts
	}
}
