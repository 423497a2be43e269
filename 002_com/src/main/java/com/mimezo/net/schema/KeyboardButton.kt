/*
 * Common type for keyboard buttons, each of which exposes a text. The companion's decoder takes a
 * constructor value that was already read and passes the rest of the body to the body decoder of
 * the matching variant.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface KeyboardButton: TlType, TlMessage {
	val text: kotlin.String
	
	companion object: TlDecoder<KeyboardButton> {
		/**
		 * Matching uses the signed Int form of the unsigned constructor, so the negative labels
		 * match values that were read as large unsigned numbers. Any unlisted value throws
		 * UnknownConstructor with an empty list of expected values.
		 */
		override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): KeyboardButton =
			when (constructor.toInt()) {
				280464681 -> KeyboardButtonUrlAuth.unsafeDecodeBody(stream)
				629866245 -> KeyboardButtonUrl.unsafeDecodeBody(stream)
				814112961 -> KeyboardButtonUserProfile.unsafeDecodeBody(stream)
				-802258988 -> InputKeyboardButtonUrlAuth.unsafeDecodeBody(stream)
				-1318425559 -> KeyboardButtonRequestPhone.unsafeDecodeBody(stream)
				-1344716869 -> KeyboardButtonBuy.unsafeDecodeBody(stream)
				-59151553 -> KeyboardButtonRequestGeoLocation.unsafeDecodeBody(stream)
				-1144565411 -> KeyboardButtonRequestPoll.unsafeDecodeBody(stream)
				90744648 -> KeyboardButtonSwitchInline.unsafeDecodeBody(stream)
				901503851 -> KeyboardButtonCallback.unsafeDecodeBody(stream)
				-376962181 -> InputKeyboardButtonUserProfile.unsafeDecodeBody(stream)
				-1560655744 -> KeyboardButtonItem.unsafeDecodeBody(stream)
				1358175439 -> KeyboardButtonGame.unsafeDecodeBody(stream)
				else -> throw UnknownConstructor(constructor, intArrayOf())
			}
	}
}
