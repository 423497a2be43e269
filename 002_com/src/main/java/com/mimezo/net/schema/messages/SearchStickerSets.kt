/*
 * Describes a sticker-set search call with one boolean option, a query string and a hash, whose
 * reply decodeResponse reads as FoundStickerSets. The boolean travels as bit 0 of a leading flags
 * word rather than as its own field. Both encoding and decoding handle that word before the string
 * and the 64-bit hash.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public data class SearchStickerSets(
    var excludeFeatured: Boolean,
    var q: String,
    var hash: Long
): TlFunctionSingleton {
    override val constructor: Int get() = Companion.constructor

    public companion object: TlMessageDecoder<SearchStickerSets> {
        public override val constructor: Int
            get() = 0x35705B8A
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): SearchStickerSets {
            val flags = stream.readInt32(true)
            // Only bit 0 is tested, so any other set bits in flags are ignored.
            val excludeFeatured = ((flags shr 0) and 0x1) != 0
            val q = stream.readString(true)
            val hash = stream.readInt64(true)
            return SearchStickerSets(
                excludeFeatured = excludeFeatured,
                q = q!!,
                hash = hash,
            )
        }
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Writes either 1 or 0, so the flags word never carries any bit except bit 0.
        stream.writeInt32(if (excludeFeatured) 0x00000001 else 0x0)
        stream.writeString(q)
        stream.writeInt64(hash)
    }

    override val encodedSize: Int get() {
        var qSize = TlString.encodedSize(q)
        // length prefix: one byte for short strings, four otherwise
        qSize += if (qSize < 254) 1 else 4
        // For a 300-byte size the prefix adds 4, giving 304, which is already a multiple of four
        // and needs no padding.
        val remainder = qSize and 3
        qSize += if (remainder == 0) 0 else 4 - remainder
        return 4 + // constructor
                4 + // flags for excludeFeatured
                qSize +
                8 // hash
    }

    override fun decodeResponse(stream: AbstractSerializedData): FoundStickerSets {
        return FoundStickerSets.unsafeDecodeFull(stream)
    }
}
