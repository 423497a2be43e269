/*
 * Models a key-derivation algorithm entry that carries only a salt. The salt is written as a
 * length-prefixed, 4-byte-aligned byte string, and the companion decoder reads it back in the same
 * way, so the write and read sides must change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

class SecurePasswordKdfAlgoSHA512(
    private var salt: ByteArray
) : SecurePasswordKdfAlgo {
    override val encodedSize: Int
        get() {
            // byte string size: length prefix (1 or 4 bytes) plus alignment
            var saltSize = salt.size
            saltSize += if (saltSize < 254) 1 else 4
            val remainder = saltSize and 3
            val padding = if (remainder != 0) 4 - remainder else 0
            // Example: a 16-byte salt gives 16 + 1 = 17, so the padding is 3 and the total is 4 +
            // 17 + 3 = 24. The extra 4 bytes lie outside what encodeBody writes.
            return 4 + saltSize + padding
        }

    override val constructor: Int
        get() = -2042159726

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeByteArray(salt)
    }

    override fun equals(other: Any?): Boolean =
        other is SecurePasswordKdfAlgoSHA512 && salt.contentEquals(other.salt)

    override fun hashCode(): Int =
        Objects.hash(salt.contentHashCode())

    override fun toString(): String =
        "SecurePasswordKdfAlgoSHA512(salt=${salt.contentToString()})"
    
    companion object: TlMessageDecoder<SecurePasswordKdfAlgoSHA512> {
        override val constructor: Int
            get() = -2042159726

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SecurePasswordKdfAlgoSHA512 {
            
            val salt: ByteArray?
            salt = stream.readByteArray(true)
            
            // The `!!` throws if readByteArray yields null, which aborts the decode.
            return SecurePasswordKdfAlgoSHA512(salt!!)
        }
    }
}
