/*
 * Body-less SecureValueType singleton; encoding and decoding the body are both no-ops, leaving
 * only the constructor value in the encoding.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object SecureValueTypeTemporaryRegistration : SecureValueType, TlMessageDecoder<SecureValueTypeTemporaryRegistration> {
    override val constructor: Int = -368907213
    /**
     * Four bytes: the constructor value, with nothing after it.
     */
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureValueTypeTemporaryRegistration = this

    override fun toString() = "SecureValueTypeTemporaryRegistration"

}
