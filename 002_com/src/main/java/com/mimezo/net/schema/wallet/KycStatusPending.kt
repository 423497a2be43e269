/*
 * Singleton KYC status with an empty body, serving as both the value and its decoder; its 4-byte
 * size covers only the constructor id.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object KycStatusPending : KycStatus, TlMessageDecoder<KycStatusPending> {
	override val constructor: Int
		get() = 754772335

	override val encodedSize: Int
		inline get() = 4

	override fun encodeBody(stream: AbstractSerializedData) {
	}

	override fun unsafeDecodeBody(stream: AbstractSerializedData): KycStatusPending = KycStatusPending
	override fun toString(): String = "KycStatusPending"
}
