/*
 * Carries a pair of 64-bit ids, userId and clientId, as a fixed 20-byte record: a 4-byte
 * constructor id plus two 8-byte values, written and read in the same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

class ImportedContact(
	var userId: Long,
	var clientId: Long
) : TlType, TlMessage {
	override val constructor: Int
		get() = -1052885936

	override val encodedSize: Int
		get() {
			var size = 0
			// constructor id
			size += 4
			// Each id is a 64-bit value, so the total is 4 + 8 + 8 = 20 bytes.
			size += 8
			size += 8
			return size
		}

	/**
	 * userId comes before clientId; swapping them here without changing the decoder would exchange
	 * the two values on a round trip.
	 */
	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeInt64(userId)
		stream.writeInt64(clientId)
	}

	override fun hashCode(): Int {
		var result = 0
		result = 31 * result + userId.hashCode()
		result = 31 * result + clientId.hashCode()
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ImportedContact) return false
		if (userId != other.userId) return false
		if (clientId != other.clientId) return false
		return true
	}

	override fun toString(): String = "ImportedContact(userId=$userId, clientId=$clientId)"

	companion object : TlMessageDecoder<ImportedContact> {
		/**
		 * Reads 16 bytes in the order that encodeBody writes them and does not read the
		 * constructor id.
		 */
		override fun unsafeDecodeBody(stream: AbstractSerializedData): ImportedContact {
			val _userId: Long
			val _clientId: Long
			_userId = stream.readInt64(true)
			_clientId = stream.readInt64(true)
			return ImportedContact(_userId, _clientId)
		}

		override val constructor: Int
			get() = -1052885936
	}
}
