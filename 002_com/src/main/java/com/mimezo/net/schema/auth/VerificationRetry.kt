/*
 * Singleton retry result with an empty body: decoding reads no bytes and returns the same
 * instance, and encoding writes nothing after the constructor ID.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object VerificationRetry : VerificationResult,
    TlMessageDecoder<VerificationRetry> {
    override val constructor: Int get() = 0x575eb16e.toInt()

    override val encodedSize: Int = 4

    override fun unsafeDecodeBody(
        stream: AbstractSerializedData
    ): com.mimezo.net.schema.auth.VerificationRetry = this


    override fun toString(): String = "VerificationRetry"

    override fun encodeBody(stream: AbstractSerializedData) {}
}
