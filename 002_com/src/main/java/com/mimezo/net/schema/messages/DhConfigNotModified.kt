/*
 * Holds only the random bytes of a DH config variant, and builds its size, encoding and decoding
 * around that single byte array.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

data class DhConfigNotModified(
	override val random: ByteArray
) : DhConfig {
	override val constructor: Int
			get() = (-1058912715).toInt()
	override val encodedSize: Int
		get() {
			var result = 0
			// length prefix is 1 byte below 254, otherwise 4 bytes
			var randomSize = if (random.size < 254) random.size + 1 else random.size + 4
			if ((randomSize and 3) != 0) {
				randomSize += 4 - (randomSize and 3)
			}
			result += randomSize
			// The 4 covers the constructor id. An empty array takes 1 byte, padded to 4, so the
			// total is 8.
			return 4 + result
		}

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeByteArray(random);
	}

	/**
	 * Array content, not reference, decides equality, and hashCode uses the same content hash.
	 */
	override fun equals(other: Any?): Boolean {
		if (other is DhConfigNotModified) {
			return random.contentEquals(other.random)
		}
		return false
	}

	override fun hashCode(): Int {
		return Objects.hash(random.contentHashCode())
	}

	companion object : TlMessageDecoder<DhConfigNotModified> {
		override val constructor: Int
				get() = (-1058912715).toInt()

		override fun unsafeDecodeBody(stream: AbstractSerializedData): DhConfigNotModified {
			return DhConfigNotModified(stream.readByteArray(true)!!);
		}
	}
}
