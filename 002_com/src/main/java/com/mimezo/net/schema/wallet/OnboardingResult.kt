/*
 * Sealed result type for the Onboarding request. Its companion picks the concrete singleton from a
 * constructor id that the caller has already read.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface OnboardingResult : TlType, TlMessage {
	companion object : TlDecoder<OnboardingResult> {
		override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): OnboardingResult {
			// The unsigned id is compared as a signed Int to match each variant's constructor. Any
			// id not listed throws UnknownConstructor.
			val result: OnboardingResult = when (constructor.toInt()) {
				1861156222 -> OnboardingAccepted.unsafeDecodeBody(stream)
				1808130357 -> OnboardingInProgress.unsafeDecodeBody(stream)
				211908525 -> OnboardingAlreadyDone.unsafeDecodeBody(stream)
				else -> throw UnknownConstructor(constructor)
			}
			return result
		}
	}
}
