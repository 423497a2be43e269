/*
 * Empty-bodied onboarding result that acts as its own decoder. Nothing follows the constructor id,
 * which gives the fixed size of 4.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object OnboardingInProgress : OnboardingResult, TlMessageDecoder<OnboardingInProgress> {
	override val constructor: Int
		get() = 1808130357

	override val encodedSize: Int
		inline get() = 4

	override fun encodeBody(stream: AbstractSerializedData) {
	}

	override fun unsafeDecodeBody(stream: AbstractSerializedData): OnboardingInProgress = OnboardingInProgress
	override fun toString(): String = "OnboardingInProgress"
}
