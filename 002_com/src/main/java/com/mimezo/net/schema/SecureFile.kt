/*
 * Groups the secure file variants and picks the decoder from the constructor id read off the
 * stream. An id other than the two listed throws UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface SecureFile : TlMessage {
	companion object: TlDecoder<SecureFile> {
		// constructor ids read as unsigned: 0xE0277A62u == -534283678, 0x64199744u == 1679398724
		override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): SecureFile = when(val constructor = constructor.toInt().toUInt()) {
			0xE0277A62u -> SecureFileItem.unsafeDecodeBody(stream)
			// SecureFileEmpty's decoder returns its singleton without reading any body bytes.
			0x64199744u -> SecureFileEmpty.unsafeDecodeBody(stream)
			else -> throw UnknownConstructor(constructor)
		}
	}
}
