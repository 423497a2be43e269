/*
 * Carries a phone call signaling update as an eight-byte call id followed by an opaque byte
 * payload, read and written in that order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

class UpdatePhoneCallSignalingData(var phoneCallId: Long, var data: ByteArray) : Update {
	companion object : TlMessageDecoder<UpdatePhoneCallSignalingData> {
		override val constructor: Int
			get() = 0x2661bf09

		override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdatePhoneCallSignalingData {
			val phoneCallId = stream.readInt64(true)
			val data = stream.readByteArray(true)
			// A null array from the stream fails this non-null assertion.
			return UpdatePhoneCallSignalingData(phoneCallId = phoneCallId, data = data!!)
		}
	}

	override val encodedSize: Int get() {
		// Starts at 12: the eight-byte phoneCallId plus four more bytes.
		var size = 12
		// length prefix: one byte below 254, otherwise four bytes
		var length = data.size
		length += if (length < 254) 1 else 4
		// Pads prefix plus payload to a multiple of four; 10 payload bytes give length 11, one pad
		// byte, size 12 + 1 + 11 = 24.
		val remainder = length and 3
		if (remainder != 0) {
			size += 4 - remainder
		}
		size += length
		return size
	}

	override val constructor: Int get() {
		return 0x2661bf09
	}

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeInt64(phoneCallId)
		stream.writeByteArray(data)
	}

	override fun equals(other: Any?): Boolean {
		other as? UpdatePhoneCallSignalingData ?: return false
		if (phoneCallId != other.phoneCallId) return false
		// Compares arrays by content, matching contentHashCode in hashCode.
		if (!data.contentEquals(other.data)) return false
		return true
	}

	override fun hashCode(): Int {
		return Objects.hash(phoneCallId, data.contentHashCode())
	}

	override fun toString(): String {
		return "UpdatePhoneCallSignalingData(phoneCallId=${phoneCallId}, data=${data.contentToString()})"
	}
}
