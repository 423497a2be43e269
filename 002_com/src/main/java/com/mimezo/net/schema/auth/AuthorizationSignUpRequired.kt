/*
 * Represents an authorization result that asks for sign-up, optionally carrying terms of service,
 * and converts it to and from the stream. Bit 0x1 of a leading flags word marks whether a full
 * terms object follows it.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.help.TermsOfService
import com.mimezo.tgnet.AbstractSerializedData

data class AuthorizationSignUpRequired(var termsOfService: TermsOfService?) : Authorization {

    override fun encodeBody(stream: AbstractSerializedData) {
        val flags = if (termsOfService != null) 1 else 0
        stream.writeInt32(flags)
        termsOfService?.encodeFull(stream)
    }

    override val encodedSize: Int
        get() {
            // 8 covers the constructor and the flags word; the terms add their own size only when
            // present.
            var size = 8
            size += termsOfService?.encodedSize ?: 0
            return size
        }

    override val constructor: Int
        get() = 1148485274

    companion object : TlMessageDecoder<AuthorizationSignUpRequired> {

        override fun unsafeDecodeBody(stream: AbstractSerializedData) = AuthorizationSignUpRequired(
            stream.readInt32(true).let { if ((it and 0x00000001) != 0) TermsOfService.unsafeDecodeFull(stream) else null },
        )

        override val constructor: Int
            get() = 1148485274
    }
}
