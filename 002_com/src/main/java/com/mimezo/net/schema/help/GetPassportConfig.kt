/*
 * Builds an RPC request carrying a single int hash, answered with a PassportConfig. Encoding
 * writes the hash after the constructor, and the companion reads it back. The response goes
 * through PassportConfig's dispatcher, which selects the subtype from the constructor id that
 * comes first in the reply.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class GetPassportConfig(
    private var hash: Int,
) : TlFunctionSingleton {
    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<GetPassportConfig> {
        override val constructor = -0x399e52f8

        override fun unsafeDecodeBody(stream: AbstractSerializedData) =
            GetPassportConfig(
                hash = stream.readInt32(true),
            )
    }

    /**
     * One int for the constructor and one for the hash, matching encodeBody's single writeInt32.
     */
    override val encodedSize get() =
        Tl.intSize +
                Tl.intSize

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(hash)
    }

    override fun decodeResponse(stream: AbstractSerializedData) =
        PassportConfig.unsafeDecodeFull(stream)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetPassportConfig) return false
        if (hash != other.hash) return false
        return true
    }

    /**
     * Uses the hash field directly, which is consistent with equals comparing only that field.
     */
    override fun hashCode(): Int =
        hash

    override fun toString() =
        "GetPassportConfig(" +
                "hash=$hash" +
                ")"
}
