/*
 * Builds a request carrying an email and a code, both strings, and reads the reply as a Bool.
 * encodeBody writes the email and then the code. The companion reads two strings in that order, so
 * the first becomes the email and the second the code. encodedSize sizes and pads each string on
 * its own, since each is written with its own length prefix and alignment.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

public class VerifyEmail(
    private var email: String,
    private var code: String,
) : TlFunctionSingleton {
    /** @default account.verifyEmail#ecba39db */
    override val constructor: Int get() = VerifyEmail.CONSTRUCTOR_ID

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if(other !is VerifyEmail) {
            return false
        }
        if(this.email != other.email) {
            return false
        }
        // Both fields must match, so a different code alone makes two requests unequal.
        if(this.code != other.code) {
            return false
        }
        return true
    }

    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(this.email)
        stream.writeString(this.code)
    }

    public override val encodedSize: Int get() {
        // Starts at 4 bytes before the two padded strings are added.
        var sum: Int = 4
        // each string: bytes plus length prefix and padding
        var emailSize = TlString.encodedSize(this.email)
        emailSize += if (emailSize < 254) 1 else 4
        val emailRest = emailSize and 3
        // For example, a 20-byte email gives 21, rest 1, padded to 24.
        sum += emailSize + (if (emailRest != 0) 4 - emailRest else 0)
        var codeSize = TlString.encodedSize(this.code)
        codeSize += if (codeSize < 254) 1 else 4
        val codeRest = codeSize and 3
        // For example, a 6-byte code gives 7, rest 3, padded to 8; with the starting 4 and the
        // 24-byte email above, the sum is 36.
        sum += codeSize + (if (codeRest != 0) 4 - codeRest else 0)
        return sum
    }

    /** @return Bool.Companion.unsafeDecodeFull(stream) */
    public override fun decodeResponse(stream: AbstractSerializedData): Bool =
            Bool.unsafeDecodeFull(stream) as Bool

    public override fun hashCode(): Int {
        var result = this.email.hashCode()
        result = 31 * result + this.code.hashCode()
        return result
    }

    public override fun toString(): String = "VerifyEmail(email=${this.email}, code=${this.code})"

    public companion object : TlMessageDecoder<VerifyEmail> {
        /** @default account.verifyEmail#ecba39db */
        private const val CONSTRUCTOR_ID: Int = -323339813

        override val constructor: Int get() = CONSTRUCTOR_ID

        /** @return VerifyEmail */
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): VerifyEmail {
            val string = stream.readString(true)
            val string2 = stream.readString(true)
            // If either readString yields null, !! throws NullPointerException, so no request is
            // built with a missing field.
            return VerifyEmail(string!!, string2!!)
        }
    }
}
