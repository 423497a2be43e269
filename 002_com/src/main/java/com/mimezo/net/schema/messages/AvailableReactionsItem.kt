/*
 * Pairs an Int32 hash with a list of reaction messages, written as the hash, a vector header and
 * each element in full. The companion decoder reads the same layout in order, checks the header
 * and rebuilds each element through AvailableReaction. The encode order and the decode order must
 * therefore change together.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.AvailableReaction
import com.mimezo.tgnet.AbstractSerializedData

/**
 * ### Constructor
 */
class AvailableReactionsItem(
    var hash: Int,
    var reactions: ArrayList<TlMessage>,
) : AvailableReactions {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(hash)
        // Vector header: constructor id and element count
        stream.writeInt32(481674261)
        stream.writeInt32(reactions.size)
        for (reaction in reactions) {
            reaction.encodeFull(stream)
        }
    }

    /**
     * Unlike AllStickersItem, the hash here is an Int, so it counts Int.SIZE_BYTES. Three
     * reactions of 20 bytes each give 4 + 4 + 8 + 60 = 76.
     */
    override val encodedSize: Int
        get() = 4 + Int.SIZE_BYTES + 8 + reactions.sumOf { it.encodedSize }

    override val constructor: Int get() = 1989032621

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvailableReactionsItem) return false

        if (hash != other.hash) return false
        // The lists compare element by element in order, so the same reactions in a different
        // order make two objects unequal. hashCode folds in the same two fields to stay consistent
        // with this.
        if (reactions != other.reactions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hash
        result = 31 * result + reactions.hashCode()
        return result
    }

    override fun toString(): String {
        return "AvailableReactionsItem(hash=$hash, reactions=$reactions)"
    }

    companion object : TlMessageDecoder<AvailableReactionsItem> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): AvailableReactionsItem {
            val hash = stream.readInt32(true)

            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val size = stream.readInt32(true)
            val reactions = ArrayList<TlMessage>()
            for (i in 0 until size) {
                reactions.add(AvailableReaction.unsafeDecodeFull(stream))
            }

            return AvailableReactionsItem(
                hash,
                reactions,
            )
        }

        override val constructor: Int
            get() = 1989032621
    }
}
