/*
 * Fieldless KYC status singleton: encodeBody writes nothing and decoding returns the same object,
 * so the encoded size is only the constructor id.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object KycStatusNotStarted : KycStatus, TlMessageDecoder<KycStatusNotStarted> {
	override val constructor: Int
		get() = -1265759212

	override val encodedSize: Int
		inline get() = 4

	override fun encodeBody(stream: AbstractSerializedData) {
	}

	override fun unsafeDecodeBody(stream: AbstractSerializedData): KycStatusNotStarted = KycStatusNotStarted
	override fun toString(): String = "KycStatusNotStarted"
}
