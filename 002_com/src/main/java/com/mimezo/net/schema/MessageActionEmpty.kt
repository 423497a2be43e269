/*
 * Stateless singleton for an action with no payload: decoding reads nothing and returns the same
 * instance, and its size is only the 4-byte constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object MessageActionEmpty : MessageAction, TlMessageDecoder<MessageActionEmpty> {
	override val constructor: Int
		get() = -1230047312

	override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageActionEmpty {
		return this
	}

	override val encodedSize = 4

	override fun encodeBody(stream: AbstractSerializedData) {
	}

	override fun toString(): String = "MessageActionEmpty"
}
