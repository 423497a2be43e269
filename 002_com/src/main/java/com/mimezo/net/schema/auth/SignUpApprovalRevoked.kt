/*
 * A SignUpApproval variant with no fields that also serves as its own decoder: encoding adds no
 * body bytes, and decoding returns this one instance without reading the stream.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object SignUpApprovalRevoked : SignUpApproval, TlMessageDecoder<SignUpApprovalRevoked> {
    override val encodedSize get(): Int = 4
    override fun encodeBody(stream: AbstractSerializedData) {}
    /**
     * 0xAE615376 is above Int.MAX_VALUE, so the literal is a Long narrowed with toInt(). This
     * keeps the same 32 bits as a negative Int.
     */
    override val constructor get(): Int = 0xAE615376.toInt()
    override fun unsafeDecodeBody(stream: AbstractSerializedData): SignUpApprovalRevoked = this
    override fun toString(): String = "SignUpApprovalRevoked"
}
