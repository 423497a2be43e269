/*
 * Holds an Authorization as the success case of PasswordRecoverySentCode and moves it to and from
 * the TL stream. Encoding writes the nested value in full, including its own constructor id.
 * Decoding reads it back the same way once a caller has matched this type's constructor. Equality
 * and hashing depend on the authorization alone.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class PasswordRecoverySentCodeSuccess(
    public var authorization: Authorization,
) : PasswordRecoverySentCode {
    override public val constructor: Int
        get() = PasswordRecoverySentCodeSuccess.constructor

    override public fun encodeBody(stream: AbstractSerializedData) {
        authorization.encodeFull(stream)
    }

    override public val encodedSize: Int
        get() {
            val tl = Tl
            // The trailing 4 counts this type's own constructor id; the body adds nothing beyond
            // the size of the nested authorization.
            return 0 + (authorization?.encodedSize ?: 0) + 4
        }

    override public fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PasswordRecoverySentCodeSuccess) {
            return false
        }
        if (authorization != other.authorization) {
            return false
        }
        return true
    }

    override public fun hashCode(): Int {
        return authorization!!.hashCode()
    }

    override public fun toString(): String {
        return "PasswordRecoverySentCodeSuccess(authorization=$authorization)"
    }

    public companion object : TlMessageDecoder<PasswordRecoverySentCodeSuccess> {
        override public val constructor: Int = -1529648447

        override public fun unsafeDecodeBody(stream: AbstractSerializedData):
            PasswordRecoverySentCodeSuccess {
            val authorization = Authorization.unsafeDecodeFull(stream)
            return PasswordRecoverySentCodeSuccess(
                authorization!!,
            )
        }
    }
}
