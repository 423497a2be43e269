/*
 * Encodes and decodes one participant video record in a binary format. encodedSize predicts the
 * byte count, encodeBody writes the fields, and the companion's unsafeDecodeBody reads them back
 * in the same order. A flags word carries the paused bit and whether the optional audioSource
 * follows at the end. Each element of sourceGroups is written and read through
 * GroupCallParticipantVideoSourceGroup's own full encoding, behind a vector header.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

class GroupCallParticipantVideo(
	var paused: Boolean,
	var endpoint: String,
	var sourceGroups: ArrayList<GroupCallParticipantVideoSourceGroup>,
	var audioSource: Int?
) : TlType, TlMessage {
	override val constructor: Int
		get() = 1735736008

	override val encodedSize: Int
		get() {
			var size = 0
			// constructor id and flags
			size += 8
			// The optional audio source costs 4 bytes only when it is present; adding it here
			// rather than last changes nothing, because the size is a plain sum.
			size += if (audioSource == null) 0 else 4
			run {
				// length prefix plus padding
				var stringSize = TlString.encodedSize(endpoint)
				// Short strings take a 1-byte length prefix and longer ones take 4, then the total
				// is padded to a multiple of 4; for a raw size of 10, 10+1=11, 11 and 3 is 3, so 1
				// pad byte gives 12.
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
			for (group in sourceGroups) {
				// Each group's size includes its own constructor id, to match the encodeFull call
				// in encodeBody.
				size += group.encodedSize
			}
			return size
		}

	override fun encodeBody(stream: AbstractSerializedData) {
		// Bit 0 holds paused and bit 1 marks audioSource as present; the same flag later decides
		// whether the trailing int is written, which keeps the bits and the body in step.
		val audioSource_flag = run {
			var paused = if (this.paused) 1 else 0
			val audioSource_flag = (audioSource != null)
			paused = paused or (if (audioSource_flag) 2 else 0)
			stream.writeInt32(paused)
			audioSource_flag
		}
		stream.writeString(endpoint)
		// vector constructor id
		stream.writeInt32(481674261)
		stream.writeInt32(sourceGroups.size)
		for (group in sourceGroups) {
			group.encodeFull(stream)
		}
		// audioSource is written last, after the vector, which is the position the decoder reads
		// it from.
		if (audioSource_flag) {
			stream.writeInt32(audioSource!!)
		}
	}

	override fun hashCode(): Int {
		var result = 0
		result = 31 * result + paused.hashCode()
		result = 31 * result + endpoint.hashCode()
		result = 31 * result + sourceGroups.hashCode()
		result = 31 * result + (audioSource?.hashCode() ?: 0)
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GroupCallParticipantVideo) return false
		if (paused != other.paused) return false
		if (endpoint != other.endpoint) return false
		if (sourceGroups != other.sourceGroups) return false
		if (audioSource != other.audioSource) return false
		return true
	}

	override fun toString():
		String = "GroupCallParticipantVideo(paused=$paused, endpoint=$endpoint, sourceGroups=$sourceGroups, audioSource=$audioSource)"

	companion object : TlMessageDecoder<GroupCallParticipantVideo> {
		override fun unsafeDecodeBody(stream: AbstractSerializedData):
			GroupCallParticipantVideo {
			var _paused: Boolean
			var _audioSource_flag: Boolean
			val _audioSource: Int?
			val _endpoint: String
			val _sourceGroups: ArrayList<GroupCallParticipantVideoSourceGroup>
			run {
				// Only bits 0 and 1 are used; any other bits are read and then ignored.
				val flags = stream.readInt32(true)
				_paused = (flags and 1) != 0
				_audioSource_flag = (flags and 2) != 0
			}
			_endpoint = stream.readString(true)
			_sourceGroups = run {
				// vector constructor id
				val vectorConstructor = stream.readInt32(true)
				// Any other value stops decoding with UnknownConstructor before the count is read.
				if (vectorConstructor != 481674261) {
					throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
				}
				val count = stream.readInt32(true)
				// A negative count fails with IllegalArgumentException, and a count of zero gives
				// an empty list.
				require(count >= 0) { "negative vector count: $count" }
				val list = ArrayList<GroupCallParticipantVideoSourceGroup>()
				for (i in 0 until count) {
					list.add(GroupCallParticipantVideoSourceGroup.Companion.unsafeDecodeFull(stream))
				}
				list
			}
			_audioSource = if (_audioSource_flag) stream.readInt32(true) else null
			return GroupCallParticipantVideo(_paused, _endpoint, _sourceGroups, _audioSource)
		}

		override val constructor: Int
			get() = 1735736008
	}
}
