/*
 * Payload-free singleton action: decoding consumes no bytes and returns this instance, and
 * encodeBody writes nothing, so encodedSize is just the 4-byte constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object MessageActionHistoryClear : MessageAction, TlMessageDecoder<MessageActionHistoryClear> {
	override val constructor: Int
		get() = -1615153660

	override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageActionHistoryClear {
		return this
	}

	override val encodedSize = 4

	override fun encodeBody(stream: AbstractSerializedData) {
	}

	override fun toString(): String = "MessageActionHistoryClear"
}
