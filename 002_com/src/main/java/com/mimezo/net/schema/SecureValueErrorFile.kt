/*
 * Holds and serializes an error tied to one file of a secure value: its type, the file's hash and
 * a text. encodeBody writes these in that order, and the companion's unsafeDecodeBody reads them
 * in the same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Arrays
import java.util.Objects

class SecureValueErrorFile(
	val type: SecureValueType,
	private val fileHash: ByteArray,
	val text: String
) : SecureValueError {

	override val encodedSize: Int get() {
		var size = type.encodedSize + 4
		// For example, a 32-byte hash takes 1 + 32 = 33 bytes, which is padded to 36.
		size += serializedSize(fileHash.size)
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
		stream.writeByteArray(fileHash)
		stream.writeString(text)
	}

	override fun equals(other: Any?): Boolean {
		// fileHash is compared by content rather than by reference, which matches Arrays.hashCode
		// in hashCode.
		return other is SecureValueErrorFile
			&& type == other.type
			&& Arrays.equals(fileHash, other.fileHash)
			&& text == other.text
	}

	override fun hashCode(): Int {
		return Objects.hash(type, Arrays.hashCode(fileHash), text)
	}

	override val constructor: Int get() = 2054162547

	override fun toString(): String {
		return "SecureValueErrorFile(type=$type, fileHash=${Arrays.toString(fileHash)}, text=$text)"
	}

	companion object : TlMessageDecoder<SecureValueErrorFile> {
		override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureValueErrorFile {
			val type = SecureValueType.unsafeDecodeFull(stream)
			val fileHash = stream.readByteArray(true)
			val text = stream.readString(true)
			// A null hash or text from the stream throws NullPointerException here.
			return SecureValueErrorFile(type, fileHash!!, text!!)
		}

		override val constructor = 2054162547
	}
}
