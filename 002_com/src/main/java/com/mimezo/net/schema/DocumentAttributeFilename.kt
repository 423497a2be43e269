/*
 * A document attribute carrying a file name, encoded as the constructor ID followed by one string.
 * The companion reads that string back into a new instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class DocumentAttributeFilename(
	var fileName: String,
) : DocumentAttribute {
	override val constructor get() = 358154344
	constructor() : this("")

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DocumentAttributeFilename) return false
		
		if (fileName != other.fileName) return false
		
		return true
	}

	// Constructor, then the string with its length prefix, padded to 4 bytes
	override val encodedSize get() = 4 +
			fileName.let(TlString::encodedSize).let { size -> size + (if (size < 254) 1 else 4) }.let { size -> size + (size.and(3).let { if (it == 0) 0 else 4 - it }) }

	override fun encodeBody(stream: AbstractSerializedData) {
		// Writes only the string, so the 4 constructor bytes counted in encodedSize are written
		// elsewhere.
		stream.writeString(fileName)
	} 

	/**
	 * Hashes fileName alone, matching equals, which compares only fileName.
	 */
	override fun hashCode(): Int {
		var result = fileName.hashCode()
		return result
	}

	override fun toString(): String {
		return "DocumentAttributeFilename(fileName=$fileName)"
	}

	companion object : TlMessageDecoder<DocumentAttributeFilename> {
		override val constructor get() = 358154344

		override fun unsafeDecodeBody(stream: AbstractSerializedData): DocumentAttributeFilename {
			// The !! throws NullPointerException if readString returns null, because fileName
			// cannot be null.
			val fileName = stream.readString(true)!!
			return DocumentAttributeFilename(fileName)
		}
	}
}
