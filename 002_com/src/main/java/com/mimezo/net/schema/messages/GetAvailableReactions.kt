/*
 * Describes a request that holds a single Int hash and decodes its reply with the full decoder of
 * AvailableReactions. The body is only that hash: encodeBody writes it, and the companion decoder
 * reads it back from the same position.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class GetAvailableReactions(
	var hash: Int
) : TlFunctionSingleton {
	override val constructor = 0x18dea0ac

	/**
	 * The size is fixed at 8: the 4-byte hash that encodeBody writes plus one more 4-byte word.
	 */
	override val encodedSize : Int get() {
		return 8
	}

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeInt32(hash)
	}

	override fun decodeResponse(stream: AbstractSerializedData): AvailableReactions {
		return AvailableReactions.unsafeDecodeFull(stream)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GetAvailableReactions) return false
		if (hash != other.hash) return false
		return true
	}
	
	override fun hashCode(): Int {
		return hash.hashCode()
	}

	override fun toString(): String {
		return "GetAvailableReactions(hash=$hash)"
	}

	companion object : TlMessageDecoder<GetAvailableReactions> {
		override val constructor = 0x18dea0ac

		override fun unsafeDecodeBody(stream: AbstractSerializedData) : GetAvailableReactions {
			return GetAvailableReactions(
				stream.readInt32(true)
			)
		}
	}
}
