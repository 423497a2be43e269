/*
 * Holds a total count and a list of SearchResultsPosition entries, and converts them to and from
 * the stream's wire form. The companion reads the body fields in the same order that encodeBody
 * writes them: the count, the vector constructor, the element count, then each element in full.
 * encodedSize adds up the same pieces plus four bytes for the message's own constructor, which
 * encodeBody itself doesn't write.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.SearchResultsPosition
import com.mimezo.tgnet.AbstractSerializedData

public data class SearchResultsPositions(
    var count: Int,
    var positions: ArrayList<SearchResultsPosition>
): TlType, TlMessage {
    override val constructor: Int get() = Companion.constructor

    public companion object: TlMessageDecoder<SearchResultsPositions> {
        override val constructor: Int
            get() = 0x53B22BAF
        /**
         * Reads only the body. A vector tag other than 0x1CB5C415 aborts with UnknownConstructor
         * before any element is read.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): SearchResultsPositions {
            val count = stream.readInt32(true)
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 0x1CB5C415) { // vector constructor
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1CB5C415))
            }
            val size = stream.readInt32(true)
            val positions = ArrayList<SearchResultsPosition>()
            // A size of zero or less leaves the list empty, because the range 0 until size is then
            // empty.
            for (i in 0 until size) {
                positions.add(SearchResultsPosition.unsafeDecodeFull(stream))
            }
            return SearchResultsPositions(
                count = count,
                positions = positions,
            )
        }
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(count)
        stream.writeInt32(0x1CB5C415) // vector constructor
        stream.writeInt32(positions.size)
        for (position in positions) {
            position.encodeFull(stream)
        }
    }

    /**
     * Example: two positions of 16 bytes each give 8 + 32 = 40 for the vector, so the total is 4 +
     * 4 + 40 = 48.
     */
    override val encodedSize: Int get() {
        // vector constructor + element count, then the elements
        var positionsSize = 8
        for (position in positions) {
            positionsSize += position.encodedSize
        }
        return 4 + // constructor
                4 + // count
                positionsSize
    }
}
