package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Defines an uploaded secure file.
 *
 * Assigned Types:
 *     - [InputSecureFileUploaded] (predicate = [InputSecureFileUploaded.constructor]): Uploaded Telegram Passport file
 *     - [InputSecureFileItem] (predicate = [InputSecureFileItem.constructor]): Pre-existing Telegram Passport file
 */
sealed interface InputSecureFile : TlMessage {
	companion object : TlDecoder<InputSecureFile> {
		override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): InputSecureFile {
			// UInt lets tags above Int.MAX_VALUE match as written; the 4 tag bytes stay consumed
			// when this throws.
			val constructor = constructor.toInt().toUInt()

			// Keys must equal each variant's constructor value.
			return when (constructor) {
				0x3334B0F0u -> InputSecureFileUploaded.unsafeDecodeBody(stream)
				0x5367E5BEu -> InputSecureFileItem.unsafeDecodeBody(stream)
				else -> throw UnknownConstructor(constructor)
			}
		}
	}
}
