/*
 * Models a pair of 32-bit message ids for the TL wire format. encodeBody writes minId and then
 * maxId, and the companion decoder reads them back in that same order to build a new instance.
 * encodedSize, equals and hashCode all work from the same two fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

class MessageRange(

	var minId: Int,

	var maxId: Int

) : TlType, TlMessage {
	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeInt32(this.minId)
		stream.writeInt32(this.maxId)
	}

	/**
	 * Four bytes of constructor id plus two 4-byte ids give 12.
	 */
	override val encodedSize: Int get() {
		return 12
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MessageRange) return false
		if (minId != other.minId) return false
		if (maxId != other.maxId) return false
		return true
	}

	override val constructor: Int get() {
		return Companion.constructor
	}

	override fun hashCode(): Int {
		var result = minId
		result = 31 * result + maxId
		return result
	}

	override fun toString(): String {
		return "MessageRange(minId=$minId, maxId=$maxId)"
	}

	companion object: TlMessageDecoder<MessageRange> {
		override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageRange {
			// Must stay in the order encodeBody writes, or the two ids swap.
			val minId = stream.readInt32(true)
			val maxId = stream.readInt32(true)
			return MessageRange(minId, maxId)
		}


		override val constructor = 0xae30253
	}
}
