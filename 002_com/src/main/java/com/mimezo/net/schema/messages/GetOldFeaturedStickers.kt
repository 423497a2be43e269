/*
 * Writes and reads a request of three fixed-width fields, two 32-bit ints and a 64-bit hash, whose
 * reply is read as FeaturedStickers.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class GetOldFeaturedStickers(
    public var offset: Int,
    public var limit: Int,
    public var hash: Long,
) : TlFunctionSingleton {

    override val constructor: Int
        get() = 2127598753

    /**
     * The leading 4 is beyond what encodeBody writes. The other 16 are offset, limit and hash,
     * giving 20 in all.
     */
    public override val encodedSize: Int get() = 4 + 4 + 4 + 8

    public override fun encodeBody(stream: AbstractSerializedData): Unit {
        stream.writeInt32(offset)
        stream.writeInt32(limit)
        stream.writeInt64(hash)
    }

    public override fun decodeResponse(stream: AbstractSerializedData): FeaturedStickers =
            FeaturedStickers.unsafeDecodeFull(stream)

    public companion object : TlMessageDecoder<GetOldFeaturedStickers> {
        public override val constructor: Int
            get() = 2127598753

        // Reads the fields in the order encodeBody writes them. Swapping any two would shift every
        // later value.
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): GetOldFeaturedStickers {
            val offset = stream.readInt32(true)
            val limit = stream.readInt32(true)
            val hash = stream.readInt64(true)
            return GetOldFeaturedStickers(offset, limit, hash)
        }
    }
}
