/*
 * A category with no fields: its body is empty, so encodedSize counts only the 4-byte constructor
 * id, and unsafeDecodeBody reads nothing and returns this object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object TopPeerCategoryBotsInline : TopPeerCategory, TlMessageDecoder<TopPeerCategoryBotsInline> {
	override val constructor: Int get() {
		return 344356834
	}

	override fun encodeBody(stream: AbstractSerializedData) {
	}

	override fun toString(): String {
		return "TopPeerCategoryBotsInline"
	}

	override val encodedSize: Int
		get() = 4

	override fun unsafeDecodeBody(stream: AbstractSerializedData) = this
}
