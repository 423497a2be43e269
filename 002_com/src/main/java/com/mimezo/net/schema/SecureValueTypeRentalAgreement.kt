/*
 * Singleton SecureValueType with an empty encoded body, doubling as the decoder for its own
 * constructor value.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object SecureValueTypeRentalAgreement : SecureValueType, TlMessageDecoder<SecureValueTypeRentalAgreement> {
    override val constructor: Int = -1954007928
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    /**
     * Yields this same instance on every decode.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureValueTypeRentalAgreement = this

    override fun toString() = "SecureValueTypeRentalAgreement"

}
