/*
 * Describes a request that carries a list of wallpaper messages and expects a list of WallPaper
 * back. Encoding writes the list as a boxed vector, and the companion decodes that vector with
 * InputWallPaper to rebuild a request. decodeResponse reads the reply vector with WallPaper. The
 * wallpapers list is mutable, and encodedSize and equality are recomputed from it on each call.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputWallPaper
import com.mimezo.net.schema.WallPaper
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Get multiple wallpapers.
 *
 * @param wallpapers List of wallpapers to fetch.
 */
public class GetMultiWallPapers(
    public var wallpapers: ArrayList<TlMessage>,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 0x65ad71dc

    override fun encodeBody(stream: AbstractSerializedData) {
        // boxed vector: vector constructor, element count, then the elements
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(wallpapers.size)
        for (wallpaper in wallpapers) {
            // encodeFull writes each element with its own constructor, which matches the
            // unsafeDecodeFull calls used to read elements back.
            wallpaper.encodeFull(stream)
        }
    }

    override fun decodeResponse(stream: AbstractSerializedData): com.mimezo.net.vector.TlVector<TlMessage> {
        val decoder = WallPaper
        val vectorConstructor = stream.readInt32(true)
        // A reply that does not start with the vector constructor stops decoding with
        // UnknownConstructor before any element is read.
        if (vectorConstructor != 0x1cb5c415) {
            throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
        }
        val size = stream.readInt32(true)
        val result = com.mimezo.net.vector.TlVector<TlMessage>(0)
        // A count of zero or below makes the range empty, which gives an empty vector.
        for (i in 0 until size) {
            result.add(decoder.unsafeDecodeFull(stream))
        }
        return result
    }

    public companion object : TlMessageDecoder<GetMultiWallPapers> {
        override val constructor: Int = 0x65ad71dc.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetMultiWallPapers {
            val decoder = InputWallPaper
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 0x1cb5c415) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
            }
            val size = stream.readInt32(true)
            val list = ArrayList<TlMessage>()
            for (i in 0 until size) {
                list.add(decoder.unsafeDecodeFull(stream))
            }
            return GetMultiWallPapers(list)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetMultiWallPapers) return false
        if (wallpapers != other.wallpapers) return false
        return true
    }

    // constructor, then vector constructor and count, then the elements
    override val encodedSize: Int
        get() {
            // Example: two elements of 12 bytes each give 8 + 24 = 32, and the 4-byte function
            // constructor brings the total to 36.
            var size = 8
            for (wallpaper in wallpapers) {
                size += wallpaper.encodedSize
            }
            return Int.SIZE_BYTES + size
        }

    override fun hashCode(): Int {
        var result = wallpapers.hashCode()
        return result
    }

    override fun toString(): String = "GetMultiWallPapers(wallpapers=$wallpapers)"
}
