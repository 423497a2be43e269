/*
 * Builds an email verification request that carries an address, a 64-bit hash value and a code,
 * serialized in that order, and decodes the server's reply to it as a Bool. The companion reads
 * the same three fields back. encodeBody and unsafeDecodeBody must therefore keep the same field
 * order, and encodedSize must track both.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

class VerifyEmail(
    var email: String,
    var txHash: Long,
    var code: String
) : TlFunctionSingleton {
    companion object : TlMessageDecoder<VerifyEmail> {
        override val constructor: Int get() = 0x3958471f.toInt()

        override fun unsafeDecodeBody(
            stream: AbstractSerializedData
        ): com.mimezo.net.schema.auth.VerifyEmail {
            val email = stream.readString(true)
            val txHash = stream.readInt64(true)
            val code = stream.readString(true)
            // A null from either string read throws here.
            return VerifyEmail(email!!, txHash, code!!)
        }
    }

    override fun hashCode(): Int = (email.hashCode() * 31 + txHash.hashCode()) * 31 +
            code.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerifyEmail) return false
        if (email != other.email) return false
        if (txHash != other.txHash) return false
        if (code != other.code) return false

        return true
    }

    override fun toString(): String = "VerifyEmail(email=$email, txHash=$txHash, " +
            "code=$code)"

    override val encodedSize: Int get() {
        var sizeOfEmail = 0
        run {
            if (email == null) return@run
            var size = TlString.encodedSize(email)
            size += if (size < 254) 1 else 4
            val remainder = size and 3
            sizeOfEmail = size + if (remainder == 0) 0 else 4 - remainder
        }

        var sizeOfCode = 0
        run {
            if (code == null) return@run
            var size = TlString.encodedSize(code)
            size += if (size < 254) 1 else 4
            val remainder = size and 3
            sizeOfCode = size + if (remainder == 0) 0 else 4 - remainder
        }

        // The total is 4 for the constructor ID, then the email, 8 bytes for the Int64 hash, then
        // the code. For example, a 10-byte email (11, padded to 12) and a 6-byte code (7, padded
        // to 8) give 4+12+8+8=32.
        return 4 + sizeOfEmail + 8 + sizeOfCode
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(email)
        stream.writeInt64(txHash)
        stream.writeString(code)
    }

    /**
     * The reply to this request is read as a Bool, not as a VerificationResult.
     */
    override fun decodeResponse(stream: AbstractSerializedData): Bool =
        Bool.unsafeDecodeFull(stream)

    override val constructor: Int get() = 0x3958471f.toInt()
}
