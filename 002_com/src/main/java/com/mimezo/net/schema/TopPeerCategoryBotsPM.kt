/*
 * A singleton category without fields: encodeBody writes nothing, encodedSize is just the 4-byte
 * constructor id, and decoding hands back the same instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object TopPeerCategoryBotsPM : TopPeerCategory, TlMessageDecoder<TopPeerCategoryBotsPM> {
	override val constructor: Int get() {
		return -1419371685
	}

	override fun encodeBody(stream: AbstractSerializedData) {
	}

	override fun toString(): String {
		return "TopPeerCategoryBotsPM"
	}

	override val encodedSize: Int
		get() = 4

	override fun unsafeDecodeBody(stream: AbstractSerializedData) = this
}
