/*
 * Encodes and decodes a source group made of a semantics string and a list of 32-bit source ids.
 * encodedSize adds up the 4-byte constructor id, the padded string, and a vector header plus 4
 * bytes per id. encodeBody and unsafeDecodeBody handle the fields in the same order: the string,
 * the vector constructor id, the count, and then each id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

class GroupCallParticipantVideoSourceGroup(
	var semantics: String,
	var sources: ArrayList<Int>
) : TlType, TlMessage {
	override val constructor: Int
		get() = -592373577

	override val encodedSize: Int
		get() {
			var size = 0
			// constructor id
			size += 4
			run {
				// length prefix plus padding
				var stringSize = TlString.encodedSize(semantics)
				// For 2 sources and a raw semantics size of 3, the total is 4 + (3+1=4, no
				// padding) + 8 + 8 = 24 bytes.
				if (stringSize < 254) {
					stringSize += 1
				} else {
					stringSize += 4
				}
				val rest = stringSize and 3
				size += stringSize + (if (rest == 0) 0 else 4 - rest)
			}
			// vector constructor id and count
			size += 8
			// Ids are written bare, with no constructor id per element, so each costs exactly 4
			// bytes.
			size += 4 * sources.size
			return size
		}

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeString(semantics)
		// vector constructor id
		stream.writeInt32(481674261)
		stream.writeInt32(sources.size)
		for (source in sources) {
			stream.writeInt32(source)
		}
	}

	/**
	 * Folds both fields so that equal instances hash alike; because both are var, changing one
	 * after the object is put into a hashed collection changes this value.
	 */
	override fun hashCode(): Int {
		var result = 0
		result = 31 * result + semantics.hashCode()
		result = 31 * result + sources.hashCode()
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GroupCallParticipantVideoSourceGroup) return false
		if (semantics != other.semantics) return false
		if (sources != other.sources) return false
		return true
	}

	override fun toString():
		String = "GroupCallParticipantVideoSourceGroup(semantics=$semantics, sources=$sources)"

	companion object : TlMessageDecoder<GroupCallParticipantVideoSourceGroup> {
		override fun unsafeDecodeBody(stream: AbstractSerializedData):
			GroupCallParticipantVideoSourceGroup {
			val _semantics: String
			val _sources: ArrayList<Int>
			_semantics = stream.readString(true)
			_sources = run {
				// vector constructor id
				val vectorConstructor = stream.readInt32(true)
				// On a mismatch this throws UnknownConstructor, and nothing after the header is
				// consumed.
				if (vectorConstructor != 481674261) {
					throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
				}
				val count = stream.readInt32(true)
				// A negative count fails with IllegalArgumentException before the list is created.
				require(count >= 0) { "negative vector count: $count" }
				val list = ArrayList<Int>()
				for (i in 0 until count) {
					list.add(stream.readInt32(true))
				}
				list
			}
			return GroupCallParticipantVideoSourceGroup(_semantics, _sources)
		}

		override val constructor: Int
			get() = -592373577
	}
}
