/*
 * Holds one Double as a JSON value, written and read as a raw double with no nested framing.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class JsonNumber(
	var value: Double
): JSONValue {
	
	override val constructor: Int
		get() = 736157604
	
	override val encodedSize: Int
		/**
		 * The 8 bytes of the double plus the 4 bytes that every type here adds to its body.
		 */
		inline get() = 12
	
	override fun encodeBody(stream: AbstractSerializedData) {
		
		stream.writeDouble(this.value)
	}
	
	companion object: TlMessageDecoder<JsonNumber> {
		override val constructor: Int
			inline get() = 736157604
		
		override fun unsafeDecodeBody(stream: AbstractSerializedData) =
			JsonNumber(
				value = stream.readDouble(true)
			)
	}
}
