/*
 * A category singleton without fields, whose empty body leaves encodedSize at the 4-byte
 * constructor id. Its unsafeDecodeBody consumes nothing and returns this object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object TopPeerCategoryForwardChats : TopPeerCategory, TlMessageDecoder<TopPeerCategoryForwardChats> {
	override val constructor: Int get() {
		return -68239120
	}

	override fun encodeBody(stream: AbstractSerializedData) {
	}

	override fun toString(): String {
		return "TopPeerCategoryForwardChats"
	}

	override val encodedSize: Int
		get() = 4

	override fun unsafeDecodeBody(stream: AbstractSerializedData) = this
}
