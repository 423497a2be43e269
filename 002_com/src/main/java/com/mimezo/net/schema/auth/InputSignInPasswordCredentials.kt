/*
 * Describes a sign-in request carrying a login, a key-derivation algorithm descriptor and a
 * password hash, and serializes it in the binary wire format. encodedSize predicts the byte count
 * that encodeBody writes, and the companion reads the same fields back in the same order. The
 * constructor ID is shared by the instance and the decoder, which ties an instance to its decoder.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputLogin
import com.mimezo.net.schema.PasswordKdfAlgo
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

/**
 * @property login InputLogin.
 * @property algo PasswordKdfAlgo.
 * @property passwordHash bytes.
 */
class InputSignInPasswordCredentials(
    var login: InputLogin,
    var algo: PasswordKdfAlgo,
    var passwordHash: ByteArray
) : InputSignInCredentials {
    override val constructor: Int
        get() = -960394971

    override val encodedSize: Int
        get() {
            var result = 0
            result += login.encodedSize
            result += 4
            result += algo.encodedSize
            // byte array: length prefix and padding
            var length = passwordHash.size
            // The length prefix takes 1 byte below 254 and 4 bytes otherwise, and the total is
            // then rounded up to a multiple of 4. A 32-byte hash gives 33, padded to 36, and a
            // 300-byte hash gives 304 with no padding.
            length += if (length < 254) 1 else 4
            result += length + (if ((length and 3) == 0) 0 else 4 - (length and 3))
            return result
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        login.encodeFull(stream)
        algo.encodeFull(stream)
        stream.writeByteArray(passwordHash)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is InputSignInPasswordCredentials) return false
        val otherContent = other
        if (login != otherContent.login) return false
        if (algo != otherContent.algo) return false
        if (!passwordHash.contentEquals(otherContent.passwordHash)) return false
        return true
    }

    /**
     * Hashes the array by its content, so instances that are equal under equals also hash alike.
     */
    override fun hashCode(): Int = Objects.hash(login,algo,passwordHash.contentHashCode())

    override fun toString(): String = "InputSignInPasswordCredentials(login=$login, algo=$algo, passwordHash=${passwordHash.contentToString()})"

    companion object : TlMessageDecoder<InputSignInPasswordCredentials> {
        override val constructor: Int
            get() = -960394971

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputSignInPasswordCredentials =
            InputSignInPasswordCredentials(
                InputLogin.unsafeDecodeFull(stream),
                PasswordKdfAlgo.unsafeDecodeFull(stream),
                stream.readByteArray(true)!!
            )
    }
}
