/*
 * Holds three byte arrays, data, hash and secret, and writes them in that order as a body after
 * the constructor id. The companion decodes them back in the same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Arrays
import java.util.Objects

data class SecureCredentialsEncrypted (
	var data: kotlin.ByteArray,
	var hash: kotlin.ByteArray,
	var secret: kotlin.ByteArray
): TlMessage {
	override val constructor = 871426631

	// 4 bytes for the constructor id
	override val encodedSize: Int get() = Tl { data.encodedSize } + 4 + Tl { hash.encodedSize } + Tl { secret.encodedSize }

	override fun encodeBody(stream: AbstractSerializedData) = with(Tl) {
		stream.writeByteArray(data)
		stream.writeByteArray(hash)
		stream.writeByteArray(secret)
	}
	/**
	 * Arrays are compared by content, since the generated data class equality would compare
	 * ByteArray by reference.
	 */
	override fun equals(other: kotlin.Any?) = other is SecureCredentialsEncrypted && Arrays.equals(data, other.data) && Arrays.equals(hash, other.hash) && Arrays.equals(secret, other.secret)
	/**
	 * Hashes the array contents so that objects equal under equals also hash alike.
	 */
	override fun hashCode(): kotlin.Int  = Objects.hash(Arrays.hashCode(data), Arrays.hashCode(hash), Arrays.hashCode(secret))

	companion object: TlMessageDecoder<SecureCredentialsEncrypted> {
		override val constructor = 871426631

		override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureCredentialsEncrypted {
			val data = stream.readByteArray(true)
			val hash = stream.readByteArray(true)
			val secret = stream.readByteArray(true)
			// Throws if any array comes back null from the stream.
			return SecureCredentialsEncrypted(data = data!!, hash = hash!!, secret = secret!!)
		}
	}
}
