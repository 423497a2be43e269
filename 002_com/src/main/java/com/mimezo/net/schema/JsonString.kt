/*
 * Holds a string as a JSON value, written and read with the stream's string routines. encodedSize
 * follows that layout by adding the length prefix and padding up to a 4-byte boundary.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class JsonString(
	var value: kotlin.String
): JSONValue {
	
	override val constructor: Int
		get() = -1222740358
	
	override val encodedSize: Int
		inline get() {
			var `$(32)result` = 0
			
			var stringSize = TlString.encodedSize(this.value)
			// length prefix: one byte for short strings, four otherwise
			if (stringSize < 254) {
				stringSize++
			} else {
				stringSize += 4
			}
			val remainder = stringSize and 3
			if (remainder != 0) {
				// Example: 5 encoded bytes plus a 1-byte prefix gives 6. The remainder of 2 adds 2
				// padding bytes, so the string takes 8 bytes and the total is 8 + 4 = 12.
				`$(32)result` += 4 - remainder
			}
			`$(32)result` += stringSize
			`$(32)result` += 4
			
			return `$(32)result`
		}
	
	override fun encodeBody(stream: AbstractSerializedData) {
		
		stream.writeString(this.value)
	}
	
	companion object: TlMessageDecoder<JsonString> {
		override val constructor: Int
			inline get() = -1222740358
		
		override fun unsafeDecodeBody(stream: AbstractSerializedData) =
			JsonString(
				value = stream.readString(true)!!
			)
	}
}
