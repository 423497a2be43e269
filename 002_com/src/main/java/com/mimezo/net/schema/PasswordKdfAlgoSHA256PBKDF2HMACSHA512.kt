/*
 * Holds two salts and an iteration count as one PasswordKdfAlgo variant, and moves them to and
 * from the stream in a fixed order: salt1, then salt2, then a 32-bit int. encodedSize must agree
 * with what encodeBody writes, so it sizes each salt by the same prefix and padding rule. Equality
 * and hashing compare salt contents, not array references.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

public class PasswordKdfAlgoSHA256PBKDF2HMACSHA512(
    public val salt1: ByteArray,
    public val salt2: ByteArray,
    public val iterations: Int,
) : PasswordKdfAlgo {
    /** Constructor id 0x50c3f32a */
    override val constructor: Int
        get() = 1355019050

    /**
     * For example, salts of 16 and 32 bytes give 4 + 20 + 36 + 4 = 64.
     */
    override val encodedSize: Int get() {
        var size = 4
        size += tlBytesSize(salt1.size)
        size += tlBytesSize(salt2.size)
        size += 4
        return size
    }

    /** Encoded size of a byte string of [length] bytes: length prefix plus padding. */
    private fun tlBytesSize(length: Int): Int {
        // Lengths below 254 take a one-byte prefix and longer ones take four; for example, 300
        // bytes gives 304, which is already a multiple of four.
        val prefixed = if (length < 254) length + 1 else length + 4
        val remainder = prefixed and 3
        // Pads up to the next multiple of four; an empty array gives a prefixed size of 1, padded
        // to 4.
        return prefixed + if (remainder == 0) 0 else 4 - remainder
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeByteArray(salt1)
        stream.writeByteArray(salt2)
        stream.writeInt32(iterations)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is PasswordKdfAlgoSHA256PBKDF2HMACSHA512) return false
        if (!salt1.contentEquals(other.salt1)) return false
        if (!salt2.contentEquals(other.salt2)) return false
        if (this.iterations != other.iterations) return false
        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(salt1.contentHashCode(), salt2.contentHashCode(), iterations)
    }

    public override fun toString(): String {
        val args = listOf("salt1=${salt1.contentToString()}", "salt2=${salt2.contentToString()}",
                "iterations=$iterations")

        return "PasswordKdfAlgoSHA256PBKDF2HMACSHA512(${args.joinToString(", ")})"
    }

    public companion object : TlMessageDecoder<PasswordKdfAlgoSHA256PBKDF2HMACSHA512> {
        /** Constructor id 0x50c3f32a */
        override val constructor: Int
            get() = 1355019050

        override fun unsafeDecodeBody(stream: AbstractSerializedData): PasswordKdfAlgoSHA256PBKDF2HMACSHA512 {

            val salt1 = stream.readByteArray(true)

            val salt2 = stream.readByteArray(true)

            val iterations = stream.readInt32(true)

            // The !! turns a null from readByteArray into a NullPointerException.
            return PasswordKdfAlgoSHA256PBKDF2HMACSHA512(salt1!!, salt2!!, iterations)
        }
    }
}
