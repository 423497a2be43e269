/*
 * Fieldless onboarding result singleton: its encodedSize of 4 is just the constructor id, because
 * encodeBody writes nothing and decoding reads nothing.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object OnboardingAccepted : OnboardingResult, TlMessageDecoder<OnboardingAccepted> {
	override val constructor: Int
		get() = 1861156222

	override val encodedSize: Int
		inline get() = 4

	override fun encodeBody(stream: AbstractSerializedData) {
	}

	override fun unsafeDecodeBody(stream: AbstractSerializedData): OnboardingAccepted = OnboardingAccepted
	override fun toString(): String = "OnboardingAccepted"
}
