/*
 * Chooses the concrete keyword class from a constructor id already read from the stream, then
 * hands the rest of the stream to that class's body decoder. Any other id throws
 * UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/** [TL Sealed interface definition] */
sealed interface EmojiKeyword : TlType, TlMessage {

	companion object : TlDecoder<EmojiKeyword> {
		/** [TL Interface decoder] */
		override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData):
			EmojiKeyword = when (constructor) {
			0xd5b3b9f9u -> EmojiKeywordItem.unsafeDecodeBody(stream)
			0x236df622u -> EmojiKeywordDeleted.unsafeDecodeBody(stream)
			else -> throw UnknownConstructor(constructor)
		}
	}
}
