/*
 * Wraps a Bool as a JSON value. The Bool is written and read in full form through its own
 * encodeFull and unsafeDecodeFull, not as a bare body.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class JsonBool(
	var value: Bool
): JSONValue {
	
	override val constructor: Int
		get() = -952869270
	
	override val encodedSize: Int
		inline get() {
			var `$(32)result` = 0
			
			`$(32)result` += this.value.encodedSize
			`$(32)result` += 4
			
			return `$(32)result`
		}
	
	override fun encodeBody(stream: AbstractSerializedData) {
		
		this.value.encodeFull(stream)
	}
	
	companion object: TlMessageDecoder<JsonBool> {
		override val constructor: Int
			inline get() = -952869270
		
		/**
		 * Reads only the body, so the stream must already be past this type's constructor value.
		 */
		override fun unsafeDecodeBody(stream: AbstractSerializedData) =
			JsonBool(
				value = Bool.unsafeDecodeFull(stream)
			)
	}
}
