/*
 * A successful SignUpApproval that wraps one Authorization. Encoding nests the authorization in
 * full, with its own constructor id, and the companion decoder reads it back the same way.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/** Approval result that carries the issued authorization. */
class SignUpApprovalSuccess(
    var authorization: Authorization,
) : SignUpApproval {
    /**
     * Adds 4 bytes for this type's constructor id to the nested authorization's full size.
     */
    override val encodedSize get(): Int = authorization.encodedSize + 4
    override fun encodeBody(stream: AbstractSerializedData) { authorization.encodeFull(stream) }
    override fun equals(other: Any?): Boolean = this === other || (other is SignUpApprovalSuccess
        && authorization == other.authorization)
    override val constructor get(): Int = 0x12147005
    override fun hashCode(): Int = authorization.hashCode()
    override fun toString(): String = "SignUpApprovalSuccess(authorization=$authorization)"
    /**
     * The decoder lives in the companion because instances carry data. Its constructor value
     * repeats the instance's 0x12147005, and the two must stay equal.
     */
    companion object : TlMessageDecoder<SignUpApprovalSuccess> {
        override val constructor get(): Int = 0x12147005
        override fun unsafeDecodeBody(stream: AbstractSerializedData): SignUpApprovalSuccess {
            // Reads the nested Authorization whole, mirroring encodeFull in encodeBody.
            val authorization = Authorization.unsafeDecodeFull(stream)
            return SignUpApprovalSuccess(authorization)
        }
    }
}
