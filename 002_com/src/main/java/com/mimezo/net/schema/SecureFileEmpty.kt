/*
 * Represents an empty secure file as a fieldless singleton: its 4 bytes are just the constructor
 * id, the body writes nothing, and decoding returns the same object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object SecureFileEmpty: SecureFile, TlMessageDecoder<SecureFileEmpty> {
	override val constructor = 1679398724

	override val encodedSize: Int = 4

	override fun encodeBody(stream: AbstractSerializedData) {}

	override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureFileEmpty = SecureFileEmpty
}
