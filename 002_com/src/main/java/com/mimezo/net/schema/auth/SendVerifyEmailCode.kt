/*
 * Models a request asking for an email verification code; the body is the email string alone and
 * the reply is read as SentEmailCode.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public data class SendVerifyEmailCode(
    public var email: String,
) : TlFunctionSingleton {
    public override val encodedSize: Int
        get() {
            // String size with its length prefix and padding
            val emailSize: Int = email.let {
                var size = TlString.encodedSize(it)
                // Length prefix is one byte under 254, else four; then padding to a multiple of
                // four, so a value of 3 becomes 4 with no padding.
                size += if (size < 254) 1 else 4
                val padding = size and 3
                size + if (padding == 0) 0 else 4 - padding
            }
            // 4 accounts for the constructor; there is no flags word.
            return 4 + emailSize
        }

    public override val constructor: Int
        get() = 1931895303

    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(email)
    }


    public override fun decodeResponse(stream: AbstractSerializedData): SentEmailCode =
        SentEmailCode.unsafeDecodeFull(stream)

    public companion object : TlMessageDecoder<SendVerifyEmailCode> {
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): SendVerifyEmailCode {
            val email = stream.readString(true)
            // A null string read throws here.
            return SendVerifyEmailCode(email!!)
        }

        public override val constructor: Int = 1931895303
    }
}
