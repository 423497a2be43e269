/*
 * A category object with no fields: nothing is written for its body, encodedSize is the 4 bytes of
 * the constructor id, and decoding returns the single shared instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object TopPeerCategoryCorrespondents : TopPeerCategory, TlMessageDecoder<TopPeerCategoryCorrespondents> {
	override val constructor: Int get() {
		return 104314861
	}

	override fun encodeBody(stream: AbstractSerializedData) {
	}

	override fun toString(): String {
		return "TopPeerCategoryCorrespondents"
	}

	override val encodedSize: Int
		get() = 4

	override fun unsafeDecodeBody(stream: AbstractSerializedData) = this
}
