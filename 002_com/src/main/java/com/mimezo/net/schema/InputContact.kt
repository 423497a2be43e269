/*
 * Decodes a contact from a constructor id already read from the stream, and requires every contact
 * variant to expose a clientId.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface InputContact : TlType, TlMessage {
	val clientId: Long

	companion object : TlDecoder<InputContact> {
		override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): InputContact {
			// Only InputPhoneContact is recognized; every other id throws.
			return when (constructor.toInt()) {
				InputPhoneContact.constructor -> InputPhoneContact.unsafeDecodeBody(stream)
				else -> throw UnknownConstructor(constructor)
			}
		}
	}
}
