/*
 * Represents an authorization result with no body as a single object that is also its own decoder.
 * Decoding reads nothing and returns the same instance, and the encoded size is just the four-byte
 * constructor.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object AuthorizationSignUpApprovalRequired : Authorization, TlMessageDecoder<AuthorizationSignUpApprovalRequired> {
    override val constructor: Int
        get() = 1219566700

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override val encodedSize: Int
        get() = Int.SIZE_BYTES

    override fun unsafeDecodeBody(stream: AbstractSerializedData): AuthorizationSignUpApprovalRequired {
        return AuthorizationSignUpApprovalRequired
    }

    override fun toString(): String {
        return "AuthorizationSignUpApprovalRequired"
    }
}
