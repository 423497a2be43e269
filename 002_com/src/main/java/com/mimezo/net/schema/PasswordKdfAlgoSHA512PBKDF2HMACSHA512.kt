/*
 * Holds the two salts and iteration count of one PasswordKdfAlgo variant and moves them to and
 * from an AbstractSerializedData stream. encodeBody writes salt1, salt2, then iterations. The
 * companion's unsafeDecodeBody reads them back in that same order, and encodedSize must agree with
 * both. equals and hashCode go by array contents, not array identity.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

/**
 * TL type PasswordKdfAlgo, variant #687809987
 * (`passwordKdfAlgoSHA512PBKDF2HMACSHA512`).
 */
public class PasswordKdfAlgoSHA512PBKDF2HMACSHA512(
    public var salt1: ByteArray,
    public var salt2: ByteArray,
    public var iterations: Int,
) : PasswordKdfAlgo {

    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeByteArray(salt1)
        stream.writeByteArray(salt2)
        stream.writeInt32(iterations)
    }

    /**
     * ByteArray's own equals compares references, so contentEquals is needed for two decoded
     * copies of the same salts to count as equal.
     */
    public override fun equals(other: Any?): Boolean = other is PasswordKdfAlgoSHA512PBKDF2HMACSHA512 && salt1.contentEquals(other.salt1) && salt2.contentEquals(other.salt2) && iterations == other.iterations

    public override fun hashCode(): Int = Objects.hash(salt1.contentHashCode(), salt2.contentHashCode(), iterations)

    public override val constructor: Int get() = 687809987

    public override val encodedSize: Int get() {
        // Length prefix (1 byte below 254, otherwise 4) plus alignment padding
        fun bytesSize(length: Int): Int {
            // Worked example: a 16-byte salt gives prefixed 17 and rest 1, so 3 padding bytes make
            // 20; a 300-byte salt gives prefixed 304 and rest 0, so it stays 304.
            val prefixed: Int = if (length < 254) length + 1 else length + 4
            val rest: Int = prefixed and 3
            return prefixed + (if (rest == 0) 0 else 4 - rest)
        }
        // The leading 4 bytes are not written by encodeBody, and the trailing 4 are the int32
        // iterations.
        return 4 + bytesSize(salt1.size) + bytesSize(salt2.size) + 4
    }

    public override fun toString(): String = "PasswordKdfAlgoSHA512PBKDF2HMACSHA512(salt1=${salt1.contentToString()}, salt2=${salt2.contentToString()}, iterations=$iterations)"

    public companion object : TlMessageDecoder<PasswordKdfAlgoSHA512PBKDF2HMACSHA512> {
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): PasswordKdfAlgoSHA512PBKDF2HMACSHA512 {
            val salt1: ByteArray? = stream.readByteArray(true)
            val salt2: ByteArray? = stream.readByteArray(true)
            val iterations: Int = stream.readInt32(true)
            // If readByteArray returns null, the !! throws a NullPointerException instead of
            // building an object with a missing salt.
            return PasswordKdfAlgoSHA512PBKDF2HMACSHA512(salt1!!, salt2!!, iterations)
        }

        public override val constructor: Int get() = 687809987
    }
}
