/*
 * Encodes and decodes a password input: a nested key-derivation algorithm object followed by a
 * length-prefixed password hash byte array. encodeBody writes the algorithm with its own
 * constructor id and then the bytes, and the companion decoder reads them back in that same order.
 * equals and hashCode compare the hash by its contents, not by array reference.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Arrays
import java.util.Objects

// Type: InputPassword
data class InputPasswordItem(
    // Password KDF algorithm to use to compute password hash
    var algo: PasswordKdfAlgo,
    // Hash of the password
    var passwordHash: ByteArray,

) : InputPassword {

    override fun encodeBody(stream: AbstractSerializedData) {
        algo.encodeFull(stream)
        stream.writeByteArray(passwordHash)
    }

    override val constructor: Int
        get() = -1120242063

    override fun equals(other: Any?): Boolean {
        return (other is InputPasswordItem) &&
            algo == other.algo &&
            Arrays.equals(passwordHash, other.passwordHash)
    }

    override fun hashCode(): Int = Objects.hash(algo, Arrays.hashCode(passwordHash))

    override val encodedSize: Int get() {
        // Length prefix and alignment padding of the byte array
        var passwordHashSize = passwordHash.size
        // A 32-byte hash gets a 1-byte length prefix, making 33. The padding step below then adds
        // 3 bytes, giving 36.
        passwordHashSize += if (passwordHashSize < 254) 1 else 4
        val passwordHashPadding = passwordHashSize and 3
        if (passwordHashPadding != 0) passwordHashSize += 4 - passwordHashPadding
        // The leading 4 counts this type's own constructor id. The encoded size of algo already
        // includes the algorithm's constructor id.
        return 4 +
            (algo.encodedSize) +
            (passwordHashSize)
    }

    companion object : TlMessageDecoder<InputPasswordItem> {
        override val constructor: Int
            get() = -1120242063

        /**
         * The fields must be read in the order encodeBody writes them. The !! throws if
         * readByteArray returns null.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPasswordItem = InputPasswordItem(
            PasswordKdfAlgo.unsafeDecodeFull(stream),
            stream.readByteArray(true)!!,
        )

    }
}
