/*
 * Holds a DH config with a generator, prime bytes, a version and random bytes, and sizes, writes
 * and reads them in that same field order.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

data class DhConfigItem(
	val g: Int,
	val p: ByteArray,
	val version: Int,
	override val random: ByteArray
) : DhConfig {
	override val constructor: Int
			get() = (740433629).toInt()
	override val encodedSize: Int
		get() {
			// 4 bytes for the constructor id
			var result = 4
			result += 4
			// length prefix is 1 byte below 254, otherwise 4 bytes
			var pSize = if (p.size < 254) p.size + 1 else p.size + 4
			// Pads the array to a multiple of 4: a 5-byte array needs 6 bytes, padded to 8, while
			// a 256-byte array needs 260, which is already aligned.
			if ((pSize and 3) != 0) {
				pSize += 4 - (pSize and 3)
			}
			result += pSize
			result += 4
			var randomSize = if (random.size < 254) random.size + 1 else random.size + 4
			if ((randomSize and 3) != 0) {
				randomSize += 4 - (randomSize and 3)
			}
			result += randomSize
			return result
		}

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeInt32(g);
		stream.writeByteArray(p);
		stream.writeInt32(version);
		stream.writeByteArray(random);
	}

	/**
	 * Compares the arrays by content, since data class equality would compare them by reference.
	 * hashCode follows the same rule, so equal objects hash alike.
	 */
	override fun equals(other: Any?): Boolean {
		if (other is DhConfigItem) {
			if (g == other.g && p.contentEquals(other.p) && version == other.version && random.contentEquals(other.random)) {
				return true
			}
		}
		return false
	}

	override fun hashCode(): Int {
		return Objects.hash(g, p.contentHashCode(), version, random.contentHashCode())
	}

	companion object : TlMessageDecoder<DhConfigItem> {
		override val constructor: Int
				get() = (740433629).toInt()

		override fun unsafeDecodeBody(stream: AbstractSerializedData): DhConfigItem {
			// Arguments are evaluated left to right, matching the write order. A null byte array
			// from the stream throws NullPointerException.
			return DhConfigItem(stream.readInt32(true), stream.readByteArray(true)!!, stream.readInt32(true), stream.readByteArray(true)!!);
		}
	}
}
