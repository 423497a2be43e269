/*
 * Serializes and parses one secure value record: a required type and hash plus up to seven
 * optional parts. A leading flags int marks which optional parts are present. encodeBody sets a
 * bit for each non-null part, then writes the type, the present parts in a fixed order and the
 * hash. The companion's unsafeDecodeBody reads the flags and then the parts in that same order, so
 * the two must stay in step. encodedSize predicts the byte count of that layout, and equality and
 * hashing compare the hash by content.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Arrays
import java.util.Objects

class SecureValue(
	private val type: SecureValueType,
	private val data: SecureData?,
	private val frontSide: SecureFile?,
	private val reverseSide: SecureFile?,
	private val selfie: SecureFile?,
	private val translation: ArrayList<TlMessage>?,
	private val files: ArrayList<TlMessage>?,
	private val plainData: SecurePlainData?,
	private val hash: ByteArray
) : TlMessage {

	override fun encodeBody(stream: AbstractSerializedData) {
		// One bit per optional field: data 1, front side 2, reverse side 4, selfie 8, files 16,
		// plain data 32, translation 64. For example, a value with only data and selfie gets flags
		// 9.
		var constructorFlags = 0
		if (data != null) constructorFlags = constructorFlags or 1
		if (frontSide != null) constructorFlags = constructorFlags or 2
		if (reverseSide != null) constructorFlags = constructorFlags or 4
		if (selfie != null) constructorFlags = constructorFlags or 8
		if (translation != null) constructorFlags = constructorFlags or 64
		if (files != null) constructorFlags = constructorFlags or 16
		if (plainData != null) constructorFlags = constructorFlags or 32
		stream.writeInt32(constructorFlags)
		type.encodeFull(stream)
		// The write order is data, front, reverse, selfie, translation, files, plain data, which
		// is not bit order; unsafeDecodeBody reads the parts in this same order.
		data?.encodeFull(stream)
		frontSide?.encodeFull(stream)
		reverseSide?.encodeFull(stream)
		selfie?.encodeFull(stream)
		translation?.let { writeVector(stream, it) }
		files?.let { writeVector(stream, it) }
		plainData?.encodeFull(stream)
		stream.writeByteArray(hash)
	}

	/**
	 * An empty list is written as just the id and a zero count; a null list is never passed here
	 * because both callers skip it with let.
	 */
	private fun writeVector(stream: AbstractSerializedData, list: ArrayList<TlMessage>) {
		// vector constructor id, element count, then the elements
		stream.writeInt32(481674261)
		stream.writeInt32(list.size)
		for (item in list) {
			item.encodeFull(stream)
		}
	}

	override val encodedSize: Int get() {
		// The fixed 8 bytes include the 4-byte flags int; each present vector adds 8 for its id
		// and count on top of its elements.
		var size = 8 + (data?.encodedSize ?: 0)
		size += frontSide?.encodedSize ?: 0
		size += reverseSide?.encodedSize ?: 0
		size += selfie?.encodedSize ?: 0
		size += files?.let { list -> 8 + list.sumOf { it.encodedSize } } ?: 0
		size += plainData?.encodedSize ?: 0
		size += translation?.let { list -> 8 + list.sumOf { it.encodedSize } } ?: 0
		size += type.encodedSize
		size += serializedSize(hash.size)
		return size
	}

	// Length prefix plus alignment for a byte string of the given length
	private fun serializedSize(length: Int): Int {
		// For example, 10 bytes become 11 with the prefix and are padded to 12; 300 bytes become
		// 304, which is already aligned.
		val size = if (length < 254) length + 1 else length + 4
		val remainder = size and 3
		return size + if (remainder != 0) 4 - remainder else 0
	}

	override fun equals(other: Any?): Boolean {
		// The hash is compared by content with Arrays.equals, since == on arrays compares
		// references; hashCode uses Arrays.hashCode to stay consistent with this.
		return other is SecureValue
			&& type == other.type
			&& data == other.data
			&& frontSide == other.frontSide
			&& reverseSide == other.reverseSide
			&& selfie == other.selfie
			&& translation == other.translation
			&& files == other.files
			&& plainData == other.plainData
			&& Arrays.equals(hash, other.hash)
	}

	override fun hashCode(): Int {
		return Objects.hash(
			type,
			data,
			frontSide,
			reverseSide,
			selfie,
			translation,
			files,
			plainData,
			Arrays.hashCode(hash)
		)
	}

	override val constructor: Int get() = 411017418

	override fun toString(): String {
		return "SecureValue(type=$type, data=$data, frontSide=$frontSide, reverseSide=$reverseSide, selfie=$selfie, translation=$translation, files=$files, plainData=$plainData, hash=${Arrays.toString(hash)})"
	}

	companion object : TlMessageDecoder<SecureValue> {
		override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureValue {
			// A clear bit leaves that field null, and bits other than these seven are ignored.
			val flags = stream.readInt32(true)
			val hasData = (flags and 1) != 0
			val hasFrontSide = (flags and 2) != 0
			val hasReverseSide = (flags and 4) != 0
			val hasSelfie = (flags and 8) != 0
			val hasTranslation = (flags and 0x40) != 0
			val hasFiles = (flags and 0x10) != 0
			val hasPlainData = (flags and 0x20) != 0
			val type = SecureValueType.unsafeDecodeFull(stream)
			val data = if (hasData) SecureData.unsafeDecodeFull(stream) else null
			val frontSide = if (hasFrontSide) SecureFile.unsafeDecodeFull(stream) else null
			val reverseSide = if (hasReverseSide) SecureFile.unsafeDecodeFull(stream) else null
			val selfie = if (hasSelfie) SecureFile.unsafeDecodeFull(stream) else null
			val translation = if (hasTranslation) readSecureFiles(stream) else null
			val files = if (hasFiles) readSecureFiles(stream) else null
			val plainData = if (hasPlainData) SecurePlainData.unsafeDecodeFull(stream) else null
			// A null result from readByteArray fails here with NullPointerException.
			val hash = stream.readByteArray(true)!!
			return SecureValue(
				type,
				data,
				frontSide,
				reverseSide,
				selfie,
				translation,
				files,
				plainData,
				hash
			)
		}

		private fun readSecureFiles(stream: AbstractSerializedData): ArrayList<TlMessage> {
			val vectorConstructor = stream.readInt32(true)
			// Anything but the vector id is rejected, and the error reports the one expected id.
			if (vectorConstructor != 481674261) {
				throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
			}
			val count = stream.readInt32(true)
			// A negative count throws IllegalArgumentException and zero yields an empty list; each
			// element is decoded as a SecureFile.
			require(count >= 0) { "Negative vector size: $count" }
			val list = ArrayList<TlMessage>()
			for (index in 0 until count) {
				list.add(SecureFile.unsafeDecodeFull(stream))
			}
			return list
		}

		override val constructor = 411017418
	}
}
