/*
 * Pairs a secure value type with a byte-string hash. Size, encoding and decoding share one field
 * order: the type with its constructor, then the padded hash bytes. Equality compares the hash by
 * content.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

/**
 * Secure value hash
 * @param type	Type of the secure value
 * @param hash	Hash
 */
class SecureValueHash(
    private val type: SecureValueType,
    private val hash: ByteArray
) : TlMessage {
    /**
     * A 32-byte hash takes 33 bytes, padded to 36; with a type that encodes in 4 bytes, the total
     * is 4 + 4 + 36 = 44.
     */
    override val encodedSize: Int get() {
        var size = 4
        size += type.encodedSize
        // Byte string: 1-byte length prefix below 254, otherwise 4 bytes, plus padding
        var hashSize = hash.size + if (hash.size < 254) 1 else 4
        if ((hashSize and 3) != 0) hashSize += 4 - (hashSize and 3)
        size += hashSize
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // The type is written in full, with its constructor, so the decoder can tell which kind it
        // is.
        type.encodeFull(stream)
        stream.writeByteArray(hash)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is SecureValueHash
                && type == other.type
                && hash.contentEquals(other.hash))
    }

    override fun hashCode(): Int  {
        return Objects.hash(type, hash.contentHashCode())
    }

    override val constructor: Int get() = -316748368

    override fun toString(): String = "SecureValueHash(type=$type, hash=${hash.contentToString()})"

    companion object : TlMessageDecoder<SecureValueHash> {
        override val constructor: Int get() = -316748368

        /**
         * The arguments are evaluated in order, so the type is read before the hash.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureValueHash {
            return SecureValueHash(
                type = SecureValueType.unsafeDecodeFull(stream),
                hash = stream.readByteArray(true)!!
            )
        }
    }
}
