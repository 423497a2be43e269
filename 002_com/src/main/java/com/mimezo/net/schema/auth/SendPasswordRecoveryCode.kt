/*
 * Models a request that sends a password recovery code to an email, with its reply read as
 * PasswordRecoverySentCode; the body is that one string, with no flags word.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public data class SendPasswordRecoveryCode(
    public var email: String,
) : TlFunctionSingleton {
    public override val encodedSize: Int
        get() {
            // String size with its length prefix and padding
            val emailSize: Int = email.let {
                var size = TlString.encodedSize(it)
                // Example: a value of 5 from TlString.encodedSize gives 6, padding 2, so 8 bytes
                // in all.
                size += if (size < 254) 1 else 4
                val padding = size and 3
                size + if (padding == 0) 0 else 4 - padding
            }
            // 4 is the constructor alone; unlike SendCode there is no flags word.
            return 4 + emailSize
        }

    public override val constructor: Int
        get() = 1841443805

    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(email)
    }


    public override fun decodeResponse(stream: AbstractSerializedData): PasswordRecoverySentCode =
        PasswordRecoverySentCode.unsafeDecodeFull(stream)

    public companion object :
        TlMessageDecoder<SendPasswordRecoveryCode> {
        public override fun unsafeDecodeBody(stream: AbstractSerializedData):
                SendPasswordRecoveryCode {
            val email = stream.readString(true)
            // Throws if the string read yields null.
            return SendPasswordRecoveryCode(email!!)
        }

        public override val constructor: Int = 1841443805
    }
}
