/*
 * GetConfig is a request carrying the caller's config hash. It encodes only that int after the
 * constructor, which gives eight bytes. It decodes the response through Config's dispatcher, which
 * yields either ConfigItem or ConfigNotModified. The companion rebuilds a request from its body.
 */
package com.mimezo.net.schema.discover

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class GetConfig(
    val hash: Int,
) : TlFunctionSingleton {
    override val constructor: Int get() = 767924626

    override val encodedSize: Int get() = 8

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(hash)
    }

    /**
     * The result type is the Config interface, so callers must check which of the two variants
     * came back.
     */
    override fun decodeResponse(stream: AbstractSerializedData): Config = Config.unsafeDecodeFull(stream)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetConfig) return false
        if (hash != other.hash) return false
        return true
    }

    /**
     * The hash is the only field, so its value serves directly as the hash code, matching equals.
     */
    override fun hashCode(): Int = hash
    override fun toString(): String {
        return "GetConfig(hash=$hash)"
    }

    companion object : TlMessageDecoder<GetConfig> {
        override val constructor: Int get() = 767924626

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetConfig {
            val hash = stream.readInt32(true)
            return GetConfig(hash = hash)
        }
    }
}
