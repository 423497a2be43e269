/*
 * Pairs an emoticon string with a list of int64 document ids and converts them to and from a
 * binary record. encodedSize is recomputed from the current fields on each read, since emoticon
 * can be reassigned and the list contents can change. encodeBody writes the string, then a vector
 * header of constructor id and count, then each id; the decoder reads in that same order and
 * rejects a bad vector header.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

data class StickerPack(
    /**
     * [string]
     */
    var emoticon: String,
    /**
     * [vector]q
     */
    val documents: ArrayList<Long>,
) : TlType, TlMessage {
    override val encodedSize: Int
        get() {
            // length prefix plus string bytes, then padding
            var emoticonSize = TlString.encodedSize(emoticon)
            emoticonSize += if (emoticonSize < 254) 1 else 4
            val rest = emoticonSize and 3
            // Pads to a multiple of 4: a value of 2 becomes 3, rest is 3, one pad byte gives 4;
            // with two ids the total is then 4+4+8+16=32.
            emoticonSize += if (rest == 0) 0 else 4 - rest
            // constructor id, then vector header (id and count) and one int64 per document
            return 4 + emoticonSize + 8 + documents.size * 8
        }

    override val constructor: Int
        get() = 313694676

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(emoticon)
        // vector constructor id
        stream.writeInt32(481674261)
        stream.writeInt32(documents.size)
        for (document in documents) {
            stream.writeInt64(document)
        }
    }

    companion object : TlMessageDecoder<StickerPack> {
        @Throws(UnknownConstructor::class, IOException::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): StickerPack {
            val emoticon = stream.readString(true)
            val vectorConstructor = stream.readInt32(true)
            // Any other id ends decoding with UnknownConstructor carrying the id as unsigned.
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
            }
            val count = stream.readInt32(true)
            // A negative count is rejected before the loop; a count of zero yields an empty list.
            if (count < 0) {
                throw IOException("invalid vector size $count")
            }
            val documents = ArrayList<Long>()
            for (i in 0 until count) {
                documents.add(stream.readInt64(true))
            }
            return StickerPack(
                emoticon = emoticon!!,
                documents = documents,
            )
        }

        override val constructor: Int get() = 313694676
    }
}
