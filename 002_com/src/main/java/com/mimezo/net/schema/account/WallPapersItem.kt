/*
 * Holds a hash together with a list of wallpapers as one WallPapers variant, and converts it to
 * and from an AbstractSerializedData stream. encodeBody writes the hash and then the list as a
 * vector. The companion's unsafeDecodeBody reads the same fields back in the same order.
 * encodedSize must match the bytes that encodeBody writes, and the instance and its decoder report
 * the same constructor value.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.WallPaper
import com.mimezo.tgnet.AbstractSerializedData

public class WallPapersItem(
    public var `hash`: Long,
    public var wallpapers: ArrayList<out WallPaper>,
) : WallPapers {
    override val constructor: Int
        get() = -842824308

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(hash)
        // vector constructor, element count, then each element in full
        stream.writeInt32(481674261)
        stream.writeInt32(wallpapers.size)
        for (wallpaper in wallpapers) {
            wallpaper.encodeFull(stream)
        }
    }

    override val encodedSize: Int
        get() {
            // Starts at 4 for the constructor, adds 8 for the hash, then 8 for the vector
            // constructor and count plus each element's own size; an empty list gives 20, two
            // wallpapers of 100 bytes give 220.
            var result = 4
            result += 8
            result += 8 + wallpapers.sumOf { it.encodedSize }
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WallPapersItem) return false
        if (this.hash != other.hash) return false
        // List equality compares the wallpapers element by element in order.
        if (this.wallpapers != other.wallpapers) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = hash.hashCode()
        result = 31 * result + wallpapers.hashCode()
        return result
    }

    public override fun toString(): String = "WallPapersItem(hash=${hash}, wallpapers=${wallpapers})"

    public companion object : TlMessageDecoder<WallPapersItem> {
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): WallPapersItem {
            val hash = stream.readInt64(true)
            // vector constructor
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            val wallpapers = ArrayList<WallPaper>()
            // A count of zero or below leaves the list empty and reads no elements.
            for (i in 0 until count) {
                wallpapers.add(WallPaper.Companion.unsafeDecodeFull(stream))
            }
            return WallPapersItem(hash, wallpapers)
        }

        public override val constructor: Int
            get() = -842824308
    }
}
