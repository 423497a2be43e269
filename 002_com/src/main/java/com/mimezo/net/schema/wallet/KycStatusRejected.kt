/*
 * Fieldless KYC status object that decodes to itself without reading the stream, leaving the
 * constructor id as its whole 4-byte encoding.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object KycStatusRejected : KycStatus, TlMessageDecoder<KycStatusRejected> {
	override val constructor: Int
		get() = -1925746095

	override val encodedSize: Int
		inline get() = 4

	override fun encodeBody(stream: AbstractSerializedData) {
	}

	override fun unsafeDecodeBody(stream: AbstractSerializedData): KycStatusRejected = KycStatusRejected
	override fun toString(): String = "KycStatusRejected"
}
