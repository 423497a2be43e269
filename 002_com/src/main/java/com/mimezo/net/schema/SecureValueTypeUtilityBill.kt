/*
 * Fieldless SecureValueType modeled as a singleton that is its own TlMessageDecoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object SecureValueTypeUtilityBill : SecureValueType, TlMessageDecoder<SecureValueTypeUtilityBill> {
    override val constructor: Int = -63531698
    override val encodedSize: Int = 4

    /**
     * Writes nothing, matching the four-byte encodedSize that covers just the constructor value.
     */
    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureValueTypeUtilityBill = this

    override fun toString() = "SecureValueTypeUtilityBill"

}
