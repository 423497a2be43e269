/*
 * Button variant that carries only its text, written and read as a single string. Its size
 * calculation uses the same prefix and padding steps as JsonString.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class KeyboardButtonBuy(
	override var text: kotlin.String
): KeyboardButton {
	
	override val constructor: Int
		get() = -1344716869
	
	override val encodedSize: Int
		inline get() {
			var `$(32)result` = 0
			
			var stringSize = TlString.encodedSize(this.text)
			// length prefix: one byte for short strings, four otherwise
			if (stringSize < 254) {
				stringSize++
			} else {
				stringSize += 4
			}
			// Example: if TlString.encodedSize reports 300, the 4-byte prefix makes 304. The
			// remainder of 0 adds no padding, so the total is 304 + 4 = 308.
			val remainder = stringSize and 3
			if (remainder != 0) {
				`$(32)result` += 4 - remainder
			}
			`$(32)result` += stringSize
			`$(32)result` += 4
			
			return `$(32)result`
		}
	
	override fun encodeBody(stream: AbstractSerializedData) {
		
		stream.writeString(this.text)
	}
	
	companion object: TlMessageDecoder<KeyboardButtonBuy> {
		override val constructor: Int
			inline get() = -1344716869
		
		override fun unsafeDecodeBody(stream: AbstractSerializedData) =
			KeyboardButtonBuy(
				text = stream.readString(true)!!
			)
	}
}
