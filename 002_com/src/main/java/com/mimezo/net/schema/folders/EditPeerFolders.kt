/*
 * Request carrying a list of folder peers, with Updates expected in reply. The body is a vector: a
 * fixed header word, an element count, then each peer encoded in full with its own constructor.
 * The companion decoder reads the same layout back, and encodedSize must match what encodeBody
 * writes.
 */
package com.mimezo.net.schema.folders

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputFolderPeer
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

class EditPeerFolders(
    /**
     * New peer list
     */
    var folderPeers: ArrayList<InputFolderPeer> = ArrayList(),
) : TlFunctionSingleton {
    companion object : TlMessageDecoder<EditPeerFolders> {
        override val constructor: Int = 1749536939

        override fun unsafeDecodeBody(stream: AbstractSerializedData): EditPeerFolders {
            // TL vector: constructor, element count, elements
            val vectorCtor = stream.readInt32(true)
            // Any other header word throws UnknownConstructor, listing the one accepted value,
            // before any element is read.
            if (vectorCtor != 481674261) {
                throw UnknownConstructor(vectorCtor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            // A negative count throws IllegalArgumentException, and a count of zero yields an
            // empty list.
            require(count >= 0) { "Invalid vector size: $count" }
            val folderPeers = ArrayList<InputFolderPeer>()
            for (i in 0 until count) {
                // Each element is read together with its own constructor, which mirrors encodeFull
                // on the write side.
                folderPeers.add(InputFolderPeer.unsafeDecodeFull(stream))
            }
            return EditPeerFolders(folderPeers)
        }
    }

    override fun decodeResponse(stream: AbstractSerializedData): Updates {
        return Updates.unsafeDecodeFull(stream)
    }

    override val constructor: Int = 1749536939

    override val encodedSize: Int
        get() {
            // Vector header (constructor and count) plus the elements
            var vectorSize = 8
            for (peer in this.folderPeers) {
                vectorSize += peer.encodedSize
            }
            // Adds this request's 4-byte constructor. For example, two peers of 12 bytes each give
            // 4 + 8 + 24 = 36.
            return 4 + vectorSize
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        // TL vector: constructor, element count, elements
        stream.writeInt32(481674261)
        // The count is taken from the list at write time, so encodedSize and encodeBody agree only
        // if the list is unchanged between the two calls.
        stream.writeInt32(this.folderPeers.size)
        for (peer in this.folderPeers) {
            peer.encodeFull(stream)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditPeerFolders) return false

        if (this.folderPeers != other.folderPeers) return false

        return true
    }

    override fun hashCode(): Int = this.folderPeers.hashCode()

    override fun toString(): String = "EditPeerFolders(folderPeers=$folderPeers)"
}
