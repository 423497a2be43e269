/*
 * Decodes a dialogs reply into one of three variants, chosen by a constructor id already read from
 * the stream.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface Dialogs : TlType, TlMessage {
	companion object : TlDecoder<Dialogs> {
		override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): Dialogs {
			// Any id not listed here throws UnknownConstructor instead of returning a default.
			return when (constructor) {
				(-253500010).toUInt() -> DialogsNotModified.unsafeDecodeBody(stream)
				(364538944).toUInt() -> DialogsItem.unsafeDecodeBody(stream)
				(1910543603).toUInt() -> DialogsSlice.unsafeDecodeBody(stream)
				else -> throw UnknownConstructor(constructor)
			}
		}
	}
}
