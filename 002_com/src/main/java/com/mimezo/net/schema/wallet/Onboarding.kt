/*
 * Request carrying one OnboardingUserData that expects an OnboardingResult in reply. Encoding
 * hands the whole body to userData, and the companion rebuilds a request by decoding userData from
 * the stream.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class Onboarding(
	private var userData: OnboardingUserData
) : TlFunctionSingleton {
	// Body size plus the 4-byte constructor id
	override val encodedSize: Int
		get() = userData.encodedSize + 4

	override fun encodeBody(stream: AbstractSerializedData) {
		this.userData.encodeFull(stream)
	}

	/**
	 * The reply goes through the OnboardingResult decoder, so only the variants that decoder
	 * dispatches on can come back.
	 */
	override fun decodeResponse(stream: AbstractSerializedData): OnboardingResult =
		OnboardingResult.unsafeDecodeFull(stream)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Onboarding) return false

		if (userData != other.userData) return false

		return true
	}

	override fun toString(): String {
		return "Onboarding(userData=$userData)"
	}

	override val constructor: Int
		get() = -419651728

	override fun hashCode(): Int {
		return userData.hashCode()
	}

	companion object : TlMessageDecoder<Onboarding> {
		/**
		 * Must stay equal to the instance constructor so that encoded and decoded requests agree
		 * on the id.
		 */
		override val constructor: Int
			get() = -419651728

		override fun unsafeDecodeBody(stream: AbstractSerializedData): Onboarding {
			return Onboarding(
				OnboardingUserData.unsafeDecodeFull(stream)
			)
		}
	}
}
