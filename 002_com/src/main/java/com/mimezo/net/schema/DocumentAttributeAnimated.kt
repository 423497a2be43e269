/*
 * A singleton attribute with no fields: it encodes no body, its size is only the 4-byte
 * constructor ID, and decoding reads nothing and returns the same instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object DocumentAttributeAnimated : DocumentAttribute, TlMessageDecoder<DocumentAttributeAnimated> {
	override val constructor get() = 297109817

	override val encodedSize get() = 4

	override fun encodeBody(stream: AbstractSerializedData) {
	} 

	override fun toString(): String {
		return "DocumentAttributeAnimated"
	}

	override fun unsafeDecodeBody(stream: AbstractSerializedData) = this
}
