/*
 * Pairs a DialogFilter with a description string and serializes them together. encodeBody writes
 * the filter through its encodeFull and then the description, and the companion decoder reads them
 * back in that order. encodedSize adds the filter's size and the padded description length to a
 * 4-byte base.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

class DialogFilterSuggested(var filter: DialogFilter, var description: String) : TlType, TlMessage {

	override val encodedSize: Int
		get() {
			// A base of 4 bytes, then the filter's encodedSize, then the description with its
			// length prefix, padded to a multiple of four as in DialogFilter.
			var size = 4
			size += filter?.encodedSize ?: 0
			// string bytes plus length prefix, then padding
			size += description
					?.let { TlString.encodedSize(it).let { bytes -> (bytes + (if (bytes < 254) 1 else 4)).let { total -> total + (total and 3).let { pad -> if (pad != 0) 4 - pad else 0 } } } }
					?: 0

			return size
		}

	override fun toString(): String {
		return "DialogFilterSuggested(filter=$filter, description=$description)"
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DialogFilterSuggested) return false
		if (filter != other.filter) return false
		return description == other.description
	}

	override fun hashCode(): Int {
		var result = filter.hashCode()
		result = 31 * result + description.hashCode()
		return result
	}

	override val constructor: Int
		get() = 2004110666

	override fun encodeBody(stream: AbstractSerializedData) {
		// The filter must come before the description, because that is the order unsafeDecodeBody
		// reads them.
		filter.encodeFull(stream)
		stream.writeString(description)
	}

	companion object : TlMessageDecoder<DialogFilterSuggested> {

		/**
		 * Decodes the nested filter through DialogFilter's decoder, which throws on a bad vector
		 * header or a negative count, then reads the description; description!! throws if
		 * readString returns null.
		 */
		override fun unsafeDecodeBody(stream: AbstractSerializedData): DialogFilterSuggested = DialogFilterSuggested(
				filter = DialogFilter.Companion.unsafeDecodeFull(stream) as DialogFilter,
				description = stream.readString(true)!!)

		override val constructor: Int
			get() = 2004110666
	}

}
