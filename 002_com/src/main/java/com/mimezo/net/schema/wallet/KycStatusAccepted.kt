/*
 * Singleton KYC status with no fields that also acts as its own decoder, so nothing is written or
 * read past the 4-byte constructor id.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object KycStatusAccepted : KycStatus, TlMessageDecoder<KycStatusAccepted> {
	override val constructor: Int
		get() = -1591831106

	override val encodedSize: Int
		inline get() = 4

	override fun encodeBody(stream: AbstractSerializedData) {
	}

	override fun unsafeDecodeBody(stream: AbstractSerializedData): KycStatusAccepted = KycStatusAccepted
	override fun toString(): String = "KycStatusAccepted"
}
