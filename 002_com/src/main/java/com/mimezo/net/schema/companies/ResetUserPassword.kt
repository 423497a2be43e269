/*
 * Builds the request that resets a user's password within a company, optionally carrying a
 * temporary password, and reads a Bool reply. The encoder writes a flags word whose bit 0 marks
 * the optional string, then the company and the user, then the string. The companion decoder reads
 * the fields back in that same order and uses the same bit to decide whether the string follows.
 * encodedSize must agree with encodeBody byte for byte.
 */
package com.mimezo.net.schema.companies

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputCompany
import com.mimezo.net.schema.InputUser
import com.mimezo.tgnet.AbstractSerializedData

@Suppress("FINAL_UPPER_BOUND", "UNUSED_TYPEALIAS", "DuplicatedCode", "JSCommonMainSourcesDependencies")
public class ResetUserPassword(

    public var company: InputCompany,

    public var user: InputUser,

    public var tmpPassword: String?,
) : TlFunctionSingleton {

    override val constructor: Int = -794877563

    override val encodedSize: Int
        get() {
            // Constructor id and flags.
            var result: Int = 8
            // A null tmpPassword contributes nothing; for example, an encoded size of 5 gives 6
            // with its prefix, then pads to 8.
            result += tmpPassword?.let {
                // Length prefix, then padding up to a multiple of 4 bytes.
                var size = TlString.encodedSize(it)
                size += if (size < 254) 1 else 4
                val remainder = size and 3
                size + if (remainder == 0) 0 else 4 - remainder
            } ?: 0
            result += company.encodedSize
            result += user.encodedSize
            return result
        }

    override fun decodeResponse(stream: AbstractSerializedData): Bool =
        Bool.unsafeDecodeFull(stream)

    override fun encodeBody(stream: AbstractSerializedData) {
        // Bit 0 is the only flag, and it must match the test in unsafeDecodeBody.
        val flags = if (tmpPassword != null) 1 else 0
        stream.writeInt32(flags)
        company.encodeFull(stream)
        user.encodeFull(stream)
        if (flags != 0) {
            // The non-null assertion holds because flags is nonzero only when tmpPassword was
            // non-null.
            stream.writeString(tmpPassword!!)
        }
    }

    override fun hashCode(): Int {
        var result = company.hashCode()
        result = 31 * result + user.hashCode()
        // A null tmpPassword hashes to 0.
        result = 31 * result + tmpPassword.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResetUserPassword) return false
        if (company != other.company) return false
        if (user != other.user) return false
        if (tmpPassword != other.tmpPassword) return false
        return true
    }

    override fun toString(): String {
        return "ResetUserPassword(company=$company, user=$user, tmpPassword=$tmpPassword)"
    }

    public companion object : TlMessageDecoder<ResetUserPassword> {

        /**
         * Kept equal to the instance constructor so that decoding recognizes what encoding writes.
         */
        override val constructor: Int = -794877563

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ResetUserPassword {
            val flags = stream.readInt32(true)
            val hasTmpPassword = (flags and 1) != 0
            return ResetUserPassword(
                company = InputCompany.unsafeDecodeFull(stream),
                user = InputUser.unsafeDecodeFull(stream),
                tmpPassword = if (hasTmpPassword) stream.readString(true) else null,
            )
        }
    }
}
