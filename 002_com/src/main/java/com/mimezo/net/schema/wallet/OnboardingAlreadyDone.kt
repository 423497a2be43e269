/*
 * Onboarding result with no fields, used as a singleton. It decodes to itself without touching the
 * stream, so its encoding is only the 4-byte constructor id.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object OnboardingAlreadyDone : OnboardingResult, TlMessageDecoder<OnboardingAlreadyDone> {
	override val constructor: Int
		get() = 211908525

	override val encodedSize: Int
		inline get() = 4

	override fun encodeBody(stream: AbstractSerializedData) {
	}

	override fun unsafeDecodeBody(stream: AbstractSerializedData): OnboardingAlreadyDone = OnboardingAlreadyDone
	override fun toString(): String = "OnboardingAlreadyDone"
}
