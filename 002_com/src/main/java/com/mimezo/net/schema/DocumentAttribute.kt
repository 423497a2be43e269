/*
 * Groups the document attribute variants and decodes any of them. The caller supplies an
 * already-read constructor ID, the when picks the matching type, and that type's unsafeDecodeBody
 * reads the rest, while unrecognized IDs throw UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface DocumentAttribute : TlType, TlMessage {

	companion object : TlDecoder<DocumentAttribute> {
		override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): DocumentAttribute {
			// toInt keeps the bit pattern, so an ID above Int.MAX_VALUE becomes negative and can
			// match the negative literal below.
			return when (constructor.toInt()) {
				DocumentAttributeAnimated.constructor -> DocumentAttributeAnimated.unsafeDecodeBody(stream)
				DocumentAttributeAudio.constructor -> DocumentAttributeAudio.unsafeDecodeBody(stream)
				DocumentAttributeFilename.constructor -> DocumentAttributeFilename.unsafeDecodeBody(stream)
				-1744710921 -> DocumentAttributeHasStickers.unsafeDecodeBody(stream)
				1815593308 -> DocumentAttributeImageSize.unsafeDecodeBody(stream)
				1662637586 -> DocumentAttributeSticker.unsafeDecodeBody(stream)
				250621158 -> DocumentAttributeVideo.unsafeDecodeBody(stream)
				else -> throw UnknownConstructor(constructor)
			}
		}
	}
}
