/*
 * Holds one sticker set with its emoji packs and its documents, and converts it to and from the
 * binary stream. Encoding writes the set and then two boxed vectors in a fixed order. Decoding
 * reads them back in that same order, so the two paths must change together.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Document
import com.mimezo.net.schema.StickerPack
import com.mimezo.tgnet.AbstractSerializedData

data class StickerSetItem(
    /**
     * The sticker set
     */
    var set: com.mimezo.net.schema.StickerSet,
    /**
     * Emoji information about the stickers
     */
    var packs: ArrayList<@JvmWildcard TlMessage>,
    /**
     * All stickers of the stickerset
     */
    var documents: ArrayList<@JvmWildcard TlMessage>,
) : StickerSet {
    /**
     * The size counts the constructor word and the nested set. Each list adds 8 bytes of vector
     * header plus the size of every element, so with both lists empty the result is 20 plus the
     * set's size.
     */
    override val encodedSize: Int get() = 4 + set.encodedSize + (8 + packs.sumOf { it.encodedSize }) + (8 + documents.sumOf { it.encodedSize })
    override fun encodeBody(stream: AbstractSerializedData) {
        // The set goes first because the decoder reads it before either vector.
        set.encodeFull(stream)

        // Boxed vector: vector constructor id, element count, then the boxed elements
        stream.writeInt32(481674261)
        stream.writeInt32(packs.size)
        for (pack in packs) {
            pack.encodeFull(stream)
        }
        stream.writeInt32(481674261)
        stream.writeInt32(documents.size)
        for (document in documents) {
            document.encodeFull(stream)
        }
    }

    override val constructor: Int get() = Companion.constructor

    public companion object : TlMessageDecoder<StickerSetItem> {
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): StickerSetItem {
            val set = com.mimezo.net.schema.StickerSet.unsafeDecodeFull(stream) as com.mimezo.net.schema.StickerSet

            // Any header other than the vector id stops decoding with UnknownConstructor before a
            // single pack is read.
            val packsConstructor = stream.readInt32(true)
            if (packsConstructor != 481674261) {
                throw UnknownConstructor(packsConstructor.toUInt(), intArrayOf(481674261))
            }
            val packsCount = stream.readInt32(true)
            val packs = ArrayList<TlMessage>()
            // A count of zero or below leaves the list empty.
            for (index in 0 until packsCount) {
                packs.add(StickerPack.unsafeDecodeFull(stream) as TlMessage)
            }

            val documentsConstructor = stream.readInt32(true)
            if (documentsConstructor != 481674261) {
                throw UnknownConstructor(documentsConstructor.toUInt(), intArrayOf(481674261))
            }
            val documentsCount = stream.readInt32(true)
            val documents = ArrayList<TlMessage>()
            for (index in 0 until documentsCount) {
                // Documents follow packs in the stream, which matches the order in encodeBody.
                documents.add(Document.unsafeDecodeFull(stream) as TlMessage)
            }

            return StickerSetItem(
                set = set,

                packs = packs,

                documents = documents,

            )
        }

        public override val constructor: Int
            get() = -1240849242
    }
}
