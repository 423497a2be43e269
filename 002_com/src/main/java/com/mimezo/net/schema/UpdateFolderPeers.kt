/*
 * Represents an update carrying a list of folder peers plus pts and ptsCount counters. encodeBody
 * writes the list as a vector header, a count and the elements, followed by the two ints. The
 * companion decoder reads the same sequence, checking the header and the count before it decodes
 * any element.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

data class UpdateFolderPeers(
    var folderPeers: ArrayList<FolderPeer>,
    var pts: Int,
    var ptsCount: Int
) : Update {

    override val constructor: Int
        get() = 0x19360dc0.toInt()

    /**
     * The vector costs 8 header bytes plus its elements, so two 16-byte peers give 4 + 40 + 4 + 4
     * = 52 bytes.
     */
    override val encodedSize: Int
        get() = 4 + // constructor
                (4 + 4 + folderPeers.sumOf { it.encodedSize }) + // folder_peers
                4 + // pts
                4 // pts_count

    override fun encodeBody(stream: AbstractSerializedData) {
        // vector constructor, element count, then the elements
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(folderPeers.size)
        for (folderPeer in folderPeers) {
            folderPeer.encodeFull(stream)
        }

        stream.writeInt32(pts)

        stream.writeInt32(ptsCount)
    }

    companion object : TlMessageDecoder<UpdateFolderPeers> {
        override val constructor: Int
            get() = 0x19360dc0.toInt()

        @Throws(UnknownConstructor::class, IOException::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateFolderPeers {
            val vectorConstructor = stream.readInt32(true)
            // Any other header means the bytes are not a vector here, so decoding stops with
            // UnknownConstructor naming the expected value.
            if (vectorConstructor != 0x1cb5c415) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
            }
            val count = stream.readInt32(true)
            // A negative count is rejected, and a count of zero yields an empty list.
            if (count < 0) {
                throw IOException("Invalid vector size: $count")
            }
            // capacity grows as elements are actually decoded
            val folderPeers = ArrayList<FolderPeer>()
            for (i in 0 until count) {
                folderPeers.add(FolderPeer.unsafeDecodeFull(stream))
            }

            val pts = stream.readInt32(true)

            val ptsCount = stream.readInt32(true)

            return UpdateFolderPeers(folderPeers, pts, ptsCount)
        }
    }
}
