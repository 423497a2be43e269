/*
 * Holds one top-peer category with a count and a list of peers, and converts it to and from the
 * stream. encodeBody writes the category, the count, a vector header and each peer, and the
 * companion decoder reads the same fields in the same order, so the two must change together. For
 * a 4-byte category and two 12-byte peers, encodedSize is 4+4+4+8+24 = 44.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public data class TopPeerCategoryPeers(
    public var category: TopPeerCategory,
    public var count: Int,
    public var peers: ArrayList<TopPeer>
) : TlType, TlMessage {
    override val constructor: Int
        get() = -75283823

    override fun encodeBody(stream: AbstractSerializedData) {
        category.encodeFull(stream)
        stream.writeInt32(count)
        // vector constructor id, element count, then each element
        stream.writeInt32(481674261)
        stream.writeInt32(peers.size)
        for (peer in peers) {
            peer.encodeFull(stream)
        }
    }

    // own constructor id + category + count + vector header (id and size) + elements
    override val encodedSize: Int
        get() = 4 + category.encodedSize + 4 + 8 + peers.sumOf { it.encodedSize }

    public companion object : TlMessageDecoder<TopPeerCategoryPeers> {
        override val constructor: Int
            get() = -75283823

        override fun unsafeDecodeBody(stream: AbstractSerializedData): TopPeerCategoryPeers {
            val category = TopPeerCategory.unsafeDecodeFull(stream)
            // The count is kept exactly as read and is never checked against the number of peers.
            val count = stream.readInt32(true)
            val vectorConstructor = stream.readInt32(true)
            // Any other vector id stops decoding with UnknownConstructor.
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val size = stream.readInt32(true)
            val peers = ArrayList<TopPeer>(size)
            for (i in 0 until size) {
                peers.add(TopPeer.unsafeDecodeFull(stream))
            }
            return TopPeerCategoryPeers(
                category = category,
                count = count,
                peers = peers
            )
        }
    }
}
