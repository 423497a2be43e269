/*
 * Describes a sign-in call whose only argument is a nested InputSignInCredentials value. The call
 * writes the credentials with their own constructor, and its reply is decoded as an Authorization.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

@ExperimentalUnsignedTypes
data class SignIn(
    val credentials: InputSignInCredentials
): TlFunctionSingleton {
    override val constructor: Int
        get() = -1867901573

    override val encodedSize: Int get() {
        var size = 0
		// The nested value's whole encodedSize is counted because encodeFull writes it complete.
		// The extra 4 bytes cover this call's own constructor.
		size += this.credentials?.encodedSize ?: 0
        size += 4
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
		this.credentials.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Authorization {
        return Authorization.unsafeDecodeFull(stream)
    }

    override fun decodeResponseRaw(data: AbstractSerializedData): TlMessage {
        return super.decodeResponseRaw(data)
    }

    companion object: TlMessageDecoder<SignIn> {
        override val constructor: Int
            get() = -1867901573

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SignIn {
			val credentials = InputSignInCredentials.unsafeDecodeFull(stream)
            return SignIn(credentials)
        }
    }
}
