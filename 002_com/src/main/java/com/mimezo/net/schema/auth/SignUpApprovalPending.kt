/*
 * A SignUpApproval variant with no fields that also serves as its own decoder: encoding writes no
 * body bytes, and decoding returns this one shared instance without reading the stream.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object SignUpApprovalPending : SignUpApproval, TlMessageDecoder<SignUpApprovalPending> {
    /**
     * The 4 bytes are only the constructor id, because the body is empty.
     */
    override val encodedSize get(): Int = 4
    override fun encodeBody(stream: AbstractSerializedData) {}
    override val constructor get(): Int = 0x3F76D653
    override fun unsafeDecodeBody(stream: AbstractSerializedData): SignUpApprovalPending = this
    override fun toString(): String = "SignUpApprovalPending"
}
