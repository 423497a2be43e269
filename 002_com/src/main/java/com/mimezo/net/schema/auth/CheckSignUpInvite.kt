/*
 * Represents a request that carries one invite string and whose reply is decoded as SignUpInvite.
 * An instance writes the string as its body and reports its byte size. The companion reads that
 * same body back into a new instance, and both sides share the same constructor id so that
 * encoding and decoding line up.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public data class CheckSignUpInvite(
    public val invite: String,
) : TlFunctionSingleton {
    public override val constructor: Int
        get() = 1364534886

    public override fun encodeBody(stream: AbstractSerializedData): Unit {
        stream.writeString(invite)
    }

    public override val encodedSize: Int
        get() {
            var size = 0
            // String bytes plus length prefix (1 byte for short strings, 4 otherwise) and padding
            var stringSize = TlString.encodedSize(invite)
            if (stringSize < 254) {
                stringSize += 1
            } else {
                stringSize += 4
            }
            val remainder = stringSize and 3
            if (remainder != 0) {
                size = 4 - remainder
            }
            size += stringSize
            // The leading 4 counts the constructor id. For example, a stringSize of 10 becomes 11
            // with the prefix, and remainder 3 adds 1 padding byte, giving 12 and a total of 16.
            return 4 + size
        }

    public override fun decodeResponse(stream: AbstractSerializedData): SignUpInvite =
        SignUpInvite.unsafeDecodeFull(stream)

    public companion object : TlMessageDecoder<CheckSignUpInvite> {
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): CheckSignUpInvite {
            // The non-null assertion turns a null result from readString into a
            // NullPointerException instead of an instance.
            val invite = stream.readString(true)!!
            return CheckSignUpInvite(invite)
        }

        public override val constructor: Int
            get() = 1364534886
    }
}
