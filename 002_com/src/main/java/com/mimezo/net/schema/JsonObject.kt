/*
 * Stores a JSON object as a list of JSONObjectValue entries written as a vector: a fixed header
 * value, the element count, then each entry in full form. Decoding checks the header and the count
 * before it reads the entries.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

data class JsonObject(
	var value: ArrayList<JSONObjectValue>
): JSONValue {
	
	override val constructor: Int
		get() = -1715350371
	
	override val encodedSize: Int
		inline get() {
			var `$(32)result` = 0
			
			// vector header and element count, then the elements
			`$(32)result` += 8 + this.value.sumOf { it.encodedSize }
			// Example: an empty object gives 8 + 0 + 4 = 12 bytes.
			`$(32)result` += 4
			
			return `$(32)result`
		}
	
	override fun encodeBody(stream: AbstractSerializedData) {
		
		stream.writeInt32(481674261)
		stream.writeInt32(this.value.size)
		for (item in this.value) {
			item.encodeFull(stream)
		}
	}
	
	companion object: TlMessageDecoder<JsonObject> {
		override val constructor: Int
			inline get() = -1715350371
		
		override fun unsafeDecodeBody(stream: AbstractSerializedData) =
			JsonObject(
				value = run {
					val header = stream.readInt32(true)
					// Any other header means the stream is not at a vector, so decoding stops with
					// UnknownConstructor, which lists the one value that was expected.
					if (header != 481674261) {
						throw UnknownConstructor(header.toUInt(), intArrayOf(481674261))
					}
					val size = stream.readInt32(true)
					// A negative count fails with IllegalArgumentException, and zero yields an
					// empty list.
					require(size >= 0) { "Invalid vector size: $size" }
					val list = ArrayList<JSONObjectValue>()
					for (index in 0 until size) {
						list.add(JSONObjectValue.unsafeDecodeFull(stream))
					}
					list
				}
			)
	}
}
