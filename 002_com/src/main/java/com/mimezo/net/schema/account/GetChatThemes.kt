/*
 * Describes a request that carries one 64-bit hash and whose reply is decoded as Themes. An
 * instance writes the hash after the constructor, and the companion reads the hash back to rebuild
 * an instance. Equality and hashing depend on the hash alone.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Get chat themes.
 */
public class GetChatThemes(
    public var hash: Long,
) : TlFunctionSingleton {
    /**
     * The getter returns the same value as the companion's constructor, so encoding and decoding
     * agree on the tag.
     */
    override val constructor: Int
        get() = 0xd638de89.toInt()

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(hash)
    }

    override fun decodeResponse(stream: AbstractSerializedData) =
        Themes.unsafeDecodeFull(stream)

    public companion object : TlMessageDecoder<GetChatThemes> {
        override val constructor: Int = 0xd638de89.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData) = GetChatThemes(stream.readInt64(true))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetChatThemes) return false
        if (hash != other.hash) return false
        return true
    }

    /**
     * Four bytes of constructor plus eight for the Int64 hash give 12.
     */
    override val encodedSize: Int = 12

    override fun hashCode(): Int {
        var result = hash.hashCode()
        return result
    }

    override fun toString(): String = "GetChatThemes(hash=$hash)"
}
