/*
 * Holds sign-up data for the invite path and converts it to and from the binary stream. A leading
 * flags word uses bits 1, 2, 4 and 8 to mark which of the four nullable name and contact strings
 * are present. The invite, the nested PasswordKdfAlgo and the password hash always follow.
 * encodeBody and the companion decoder must keep the same field order, and encodedSize must match
 * what encodeBody writes.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.PasswordKdfAlgo
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

class InputSignUpInviteInfo(
        @JvmField var firstName: String?,
        @JvmField var lastName: String?,
        @JvmField var username: String?,
        @JvmField var email: String?,
        @JvmField var invite: String,
        @JvmField var algo: PasswordKdfAlgo,
        @JvmField var passwordHash: ByteArray
) : InputSignUpInfo {
    companion object : TlMessageDecoder<InputSignUpInviteInfo> {
        override val constructor get() = 764160144

        /**
         * Fields are read strictly in stream order: a set bit consumes one string, and a clear bit
         * consumes nothing and leaves the field null. For flags 5, firstName and username are
         * read, while lastName and email stay null.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputSignUpInviteInfo {
            val flags = stream.readInt32(true)
            val hasLastName = flags and 2 != 0
            val hasUsername = flags and 4 != 0
            val hasEmail = flags and 8 != 0
            // invite and passwordHash are mandatory, so a null read for either throws through the
            // non-null assertion.
            return InputSignUpInviteInfo(
                    firstName = if (flags and 1 != 0) {
                        stream.readString(true)
                    } else null,
                    lastName = if (hasLastName) {
                        stream.readString(true)
                    } else null,
                    username = if (hasUsername) {
                        stream.readString(true)
                    } else null,
                    email = if (hasEmail) {
                        stream.readString(true)
                    } else null,
                    invite = stream.readString(true)!!,
                    algo = PasswordKdfAlgo.unsafeDecodeFull(stream),
                    passwordHash = stream.readByteArray(true)!!
            )
        }
    }

    override val constructor get() = Companion.constructor

    // Length prefix takes one byte below 254 and four bytes otherwise, followed by padding.
    private fun calculateStringSize(value: String?): Int {
        if (value == null) return 0
        // Example: an encoded length of 5 gains a 1-byte prefix to reach 6, leaves remainder 2 and
        // is padded to 8. A length of 300 gains 4 to reach 304, which is already a multiple of 4.
        var size = TlString.encodedSize(value)
        size += if (size < 254) 1 else 4
        val remainder = size and 3
        return size + if (remainder == 0) 0 else 4 - remainder
    }

    private fun calculateByteArraySize(value: ByteArray?): Int {
        if (value == null) return 0
        var size = value.size
        size += if (size < 254) 1 else 4
        val remainder = size and 3
        return size + if (remainder == 0) 0 else 4 - remainder
    }

    /**
     * The 8 is two 32-bit words, one of them the flags word. The four optional strings add 0 when
     * null, which matches encodeBody skipping them.
     */
    override val encodedSize: Int get() {
        return 8 + calculateStringSize(firstName) + calculateStringSize(lastName) + calculateStringSize(username) + calculateStringSize(email) + calculateStringSize(invite) + (algo.encodedSize) + calculateByteArraySize(passwordHash)
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        val hasFirstName = firstName != null
        val hasLastName = lastName != null
        val hasUsername = username != null
        val hasEmail = email != null
        // The flags must come from the same null checks that gate the writes below, or the decoder
        // would read strings that are not there.
        stream.writeInt32((if (hasFirstName) 1 else 0) or (if (hasLastName) 2 else 0) or (if (hasUsername) 4 else 0) or (if (hasEmail) 8 else 0))
        if (hasFirstName) {
            stream.writeString(firstName!!)
        }
        if (hasLastName) {
            stream.writeString(lastName!!)
        }
        if (hasUsername) {
            stream.writeString(username!!)
        }
        if (hasEmail) {
            stream.writeString(email!!)
        }
        stream.writeString(invite)
        algo.encodeFull(stream)
        stream.writeByteArray(passwordHash)
    }

    override fun equals(other: Any?): Boolean {
        // Compares passwordHash by content rather than identity, and hashCode does the same, so
        // equal objects hash equally.
        if (other is InputSignUpInviteInfo) return firstName == other.firstName && lastName == other.lastName && username == other.username && email == other.email && invite == other.invite && algo == other.algo && passwordHash contentEquals other.passwordHash
        return false
    }

    override fun hashCode() = Objects.hash(firstName, lastName, username, email, invite, algo, passwordHash.contentHashCode())

    override fun toString() = "InputSignUpInviteInfo(firstName=$firstName, lastName=$lastName, username=$username, email=$email, invite=$invite, algo=$algo, passwordHash=${passwordHash.contentToString()})"
}
