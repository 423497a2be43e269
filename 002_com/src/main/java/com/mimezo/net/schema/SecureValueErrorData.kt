/*
 * Holds and serializes an error tied to a secure value's data: its type, a data hash, a field name
 * and a text. encodeBody writes these in that order, and the companion's unsafeDecodeBody reads
 * them back in the same order, so the two must change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Arrays
import java.util.Objects

class SecureValueErrorData(
	val type: SecureValueType,
	private val dataHash: ByteArray,
	private val field: String,
	val text: String
) : SecureValueError {

	override val encodedSize: Int get() {
		// The size is the type's own size plus 4, plus the padded length of each byte string as
		// computed by serializedSize.
		var size = type.encodedSize + 4
		size += serializedSize(dataHash.size)
		size += serializedSize(TlString.encodedSize(this.field))
		size += serializedSize(TlString.encodedSize(text))
		return size
	}

	// Length prefix plus alignment for a byte string of the given length
	private fun serializedSize(length: Int): Int {
		val size = if (length < 254) length + 1 else length + 4
		val remainder = size and 3
		return size + if (remainder != 0) 4 - remainder else 0
	}

	override fun encodeBody(stream: AbstractSerializedData) {
		type.encodeFull(stream)
		stream.writeByteArray(dataHash)
		stream.writeString(field)
		stream.writeString(text)
	}

	override fun equals(other: Any?): Boolean {
		// dataHash is compared by content rather than by reference; hashCode mirrors this with
		// Arrays.hashCode.
		return other is SecureValueErrorData
			&& type == other.type
			&& Arrays.equals(dataHash, other.dataHash)
			&& field == other.field
			&& text == other.text
	}

	override fun hashCode(): Int {
		return Objects.hash(type, Arrays.hashCode(dataHash), field, text)
	}

	override val constructor: Int get() = -391902247

	override fun toString(): String {
		return "SecureValueErrorData(type=$type, dataHash=${Arrays.toString(dataHash)}, field=$field, text=$text)"
	}

	companion object : TlMessageDecoder<SecureValueErrorData> {
		override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureValueErrorData {
			val type = SecureValueType.unsafeDecodeFull(stream)
			val dataHash = stream.readByteArray(true)
			val field = stream.readString(true)
			val text = stream.readString(true)
			// If any of the three reads returns null, this throws NullPointerException, but only
			// after all the reads have consumed the stream.
			return SecureValueErrorData(type, dataHash!!, field!!, text!!)
		}

		override val constructor = -391902247
	}
}
