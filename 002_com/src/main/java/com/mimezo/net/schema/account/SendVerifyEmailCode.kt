/*
 * Builds a request that carries one email address and reads its reply as a SentEmailCode.
 * encodeBody writes the address as one string. encodedSize must agree with what encodeBody writes.
 * The companion reads the same single string back to rebuild the request.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public class SendVerifyEmailCode(
    private var email: String,
) : TlFunctionSingleton {
    /** @default account.sendVerifyEmailCode#7011509f */
    override val constructor: Int get() = SendVerifyEmailCode.CONSTRUCTOR_ID

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if(other !is SendVerifyEmailCode) {
            return false
        }
        if(this.email != other.email) {
            return false
        }
        return true
    }

    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(this.email)
    }

    public override val encodedSize: Int get() {
        // Starts at 4 bytes for the constructor id, before the padded string is added.
        var sum: Int = 4
        // string bytes plus length prefix and padding
        var size = TlString.encodedSize(this.email)
        // The length prefix is 1 byte below 254 and 4 bytes from 254 up, and the total is then
        // rounded up to a multiple of 4; for example, 10 string bytes become 11, rest 3, padded to
        // 12, so the sum is 16.
        size += if (size < 254) 1 else 4
        val rest = size and 3
        sum += size + (if (rest != 0) 4 - rest else 0)
        return sum
    }

    /** @return SentEmailCode.Companion.unsafeDecodeFull(stream) */
    public override fun decodeResponse(stream: AbstractSerializedData): SentEmailCode =
            SentEmailCode.unsafeDecodeFull(stream) as SentEmailCode

    /**
     * Hashes only the email, the one field equals compares, so requests that are equal hash alike.
     */
    public override fun hashCode(): Int {
        var result = this.email.hashCode()
        return result
    }

    public override fun toString(): String = "SendVerifyEmailCode(email=${this.email})"

    public companion object : TlMessageDecoder<SendVerifyEmailCode> {
        /** @default account.sendVerifyEmailCode#7011509f */
        private const val CONSTRUCTOR_ID: Int = 1880182943

        override val constructor: Int get() = CONSTRUCTOR_ID

        /** @return SendVerifyEmailCode */
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): SendVerifyEmailCode {
            val string = stream.readString(true)
            // If readString yields null, !! throws NullPointerException instead of building a
            // request with no email.
            return SendVerifyEmailCode(string!!)
        }
    }
}
