/*
 * Holds a hash and a list of GIF entries, written as an Int64 followed by a boxed vector. The
 * companion reads them in the same order and checks the vector id before it reads the count.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Document
import com.mimezo.tgnet.AbstractSerializedData

data class SavedGifsItem(
    var hash: Long,
    var gifs: ArrayList<TlMessage>
) : SavedGifs {
    override val constructor: Int
        get() = -2069878259

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(hash)
        stream.writeInt32(481674261) // Vector
        stream.writeInt32(gifs.size) // Vector
        gifs.forEach {
            it.encodeFull(stream)
        }
    }

    /**
     * Counts 4 bytes of constructor, 8 of hash, then 8 for the vector id and count plus each
     * element's size; two 100-byte elements give 4 + 8 + 8 + 200 = 220.
     */
    override val encodedSize: Int
        get() {
            var size = 0

            size += 4 // Tl.Int32
            size += 8 // Tl.Int64
            size += 8 + gifs.sumOf { it.encodedSize } // Vector

            return size
        }

    companion object : TlMessageDecoder<SavedGifsItem> {
        override val constructor: Int
            get() = -2069878259

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SavedGifsItem {
            val hash = stream.readInt64(true)
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            // A negative count fails here instead of being read as an empty list, while a count of
            // zero gives an empty list.
            require(count >= 0) { "Invalid vector size: $count" }
            val gifs = ArrayList<TlMessage>()
            for (i in 0 until count) {
                // Each element goes through Document's decoder, which reads its own constructor id
                // first.
                gifs.add(Document.unsafeDecodeFull(stream))
            }
            return SavedGifsItem(hash, gifs)
        }
    }
}
