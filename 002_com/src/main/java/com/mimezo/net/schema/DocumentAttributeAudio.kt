/*
 * Describes audio on a document. A flags word records which optional fields follow and whether it
 * is a voice clip, then come duration and whichever of title, performer and waveform are present.
 * The companion reads them back in the same order, and equals and hashCode compare the waveform by
 * content.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

class DocumentAttributeAudio(
	var voice: Boolean,
	var duration: Int,
	var title: String?,
	var performer: String?,
	var waveform: ByteArray?,
) : DocumentAttribute {
	override val constructor get() = -1739392570
	/**
	 * Sets voice to false and every optional field to null, so encoding writes only flags 0 and
	 * the duration.
	 */
	constructor() : this(false, 0, null, null, null)

	override fun equals(other: Any?): Boolean {
		if (other !is DocumentAttributeAudio) return false
		if (voice != other.voice) return false
		if (duration != other.duration) return false
		if (title != other.title) return false
		if (performer != other.performer) return false
		// contentEquals compares the bytes and treats two null waveforms as equal, unlike == on
		// arrays.
		if (!waveform.contentEquals(other.waveform)) return false
		return true
	}

	// Constructor, flags and duration, then each optional field with its length prefix, padded to 4 bytes
	override val encodedSize get() = 4 +
			4 +
			4 +
			title?.let(TlString::encodedSize)?.let { size -> size + (if (size < 254) 1 else 4) }?.let { size -> size + (size.and(3).let { if (it == 0) 0 else 4 - it }) }.let { it ?: 0 } +
			performer?.let(TlString::encodedSize)?.let { size -> size + (if (size < 254) 1 else 4) }?.let { size -> size + (size.and(3).let { if (it == 0) 0 else 4 - it }) }.let { it ?: 0 } +
			waveform?.size?.let { size -> size + (if (size < 254) 1 else 4) }?.let { size -> size + (size.and(3).let { if (it == 0) 0 else 4 - it }) }.let { it ?: 0 }

	override fun encodeBody(stream: AbstractSerializedData) {
		// Each non-null optional field sets its bit, and voice sets 1024 without adding a field.
		// For example, a voice clip with only a waveform gives 4 or 1024 = 1028.
		var flags = 0
		if (title != null) flags = flags or 1
		if (performer != null) flags = flags or 2
		if (waveform != null) flags = flags or 4
		if (voice)flags = flags or 1024
		stream.writeInt32(flags)
		stream.writeInt32(duration)
		// These writes must follow flags and duration in this order, because the decoder reads
		// them in the same sequence.
		if (title != null) stream.writeString(title!!)
		if (performer != null) stream.writeString(performer!!)
		if (waveform != null) stream.writeByteArray(waveform!!)
	} 

	override fun hashCode(): Int {
		// Hashes the waveform by content, so instances that are equal by equals also hash alike.
		return Objects.hash(voice, duration, title, performer, waveform.contentHashCode())
	}

	override fun toString(): String {
		return "DocumentAttributeAudio(voice=$voice, duration=$duration, title=$title, performer=$performer, waveform=${waveform.contentToString()})"
	}

	companion object : TlMessageDecoder<DocumentAttributeAudio> {
		override val constructor get() = -1739392570

		override fun unsafeDecodeBody(stream: AbstractSerializedData): DocumentAttributeAudio {
			val flags = stream.readInt32(true)
			// Bit 1024 only sets voice, while bits 1, 2 and 4 decide whether title, performer and
			// waveform are read below.
			val voice = flags and 1024 != 0
			val flag1 = flags and 1 != 0
			val flag2 = flags and 2 != 0
			val flag3 = flags and 4 != 0
			val duration = stream.readInt32(true)
			val title = if (flag1)stream.readString(true)else null
			val performer = if (flag2)stream.readString(true)else null
			val waveform = if (flag3)stream.readByteArray(true)else null
			return DocumentAttributeAudio(voice, duration, title, performer, waveform)
		}
	}
}
