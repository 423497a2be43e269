/*
 * Singleton JSON null that writes no body and decodes by returning the same instance, so every
 * decoded null is JsonNull itself.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object JsonNull: JSONValue, TlMessageDecoder<JsonNull> {
	override val constructor: Int
		get() = 1064139624
	
	override fun encodeBody(stream: AbstractSerializedData) {
		// no fields to write
	}
	
	override fun toString(): String =
		"JsonNull"
	
	override val encodedSize: Int = 4
	
	override fun unsafeDecodeBody(stream: AbstractSerializedData) =
		this
}
