/*
 * Singleton success result with no fields: decoding returns this one instance without reading, and
 * its size is only the 4-byte constructor ID.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object VerificationSuccess : VerificationResult,
    TlMessageDecoder<VerificationSuccess> {
    override val constructor: Int get() = 0x3fce256f.toInt()

    override val encodedSize: Int = 4

    override fun unsafeDecodeBody(
        stream: AbstractSerializedData
    ): com.mimezo.net.schema.auth.VerificationSuccess = this


    override fun toString(): String = "VerificationSuccess"

    override fun encodeBody(stream: AbstractSerializedData) {}
}
