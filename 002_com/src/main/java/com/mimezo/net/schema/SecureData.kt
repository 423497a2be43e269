/*
 * Carries data, dataHash and secret as byte arrays. encodeBody writes them in that order, and the
 * companion's unsafeDecodeBody reads them back in the same order to rebuild the object.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Arrays
import java.util.Objects

data class SecureData (
	var data: kotlin.ByteArray,
	var dataHash: kotlin.ByteArray,
	var secret: kotlin.ByteArray
): TlMessage {
	override val constructor = -1964327229

	// 4 bytes for the constructor id
	override val encodedSize: Int get() = Tl { data.encodedSize } + 4 + Tl { dataHash.encodedSize } + Tl { secret.encodedSize }

	override fun encodeBody(stream: AbstractSerializedData) = with(Tl) {
		stream.writeByteArray(data)
		stream.writeByteArray(dataHash)
		stream.writeByteArray(secret)
	}
	/**
	 * Compares the content of each array, because ByteArray's own equals is identity, which the
	 * data class would otherwise use.
	 */
	override fun equals(other: kotlin.Any?) = other is SecureData && Arrays.equals(data, other.data) && Arrays.equals(dataHash, other.dataHash) && Arrays.equals(secret, other.secret)
	/**
	 * Combines the content hashes, keeping hashCode consistent with the content-based equals.
	 */
	override fun hashCode(): kotlin.Int  = Objects.hash(Arrays.hashCode(data), Arrays.hashCode(dataHash), Arrays.hashCode(secret))

	companion object: TlMessageDecoder<SecureData> {
		override val constructor = -1964327229

		override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureData {
			val data = stream.readByteArray(true)
			val dataHash = stream.readByteArray(true)
			val secret = stream.readByteArray(true)
			// A null array from the stream makes the !! throw.
			return SecureData(data = data!!, dataHash = dataHash!!, secret = secret!!)
		}
	}
}
