/*
 * Builds a request that sends a new order of pinned dialogs for a folder, together with a force
 * flag, and decodes the Bool reply through decodeResponse. encodeBody packs force into bit 0 of a
 * flags word and then writes folderId and a vector of peers. The companion decoder reads the same
 * fields back in the same order.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputDialogPeer
import com.mimezo.tgnet.AbstractSerializedData

class ReorderPinnedDialogs : TlFunctionSingleton {
    var force: Boolean
    var folderId: Int
    var order: ArrayList<TlMessage>

    /**
     * The defaults give a request with no flag set, folder 0 and an empty order list.
     */
    constructor(
        force: Boolean = false,
        folderId: Int = 0,
        order: ArrayList<TlMessage> = ArrayList(),
    ) {
        this.force = force
        this.folderId = folderId
        this.order = order
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Only bit 0 of the flags word is used: force true writes 1, and false writes 0.
        stream.writeInt32(((if (force) 1 shl 0 else 0)))
        stream.writeInt32(folderId)
        // Vector constructor id and element count
        stream.writeInt32(481674261)
        stream.writeInt32(order.size)
        for (peer in order) {
            peer.encodeFull(stream)
        }
    }

    /**
     * The constructor id, flags and folderId take 4 bytes each, and the vector adds an 8-byte
     * header plus each peer's own size. For example, two 12-byte peers give 12 + 8 + 24 = 44.
     */
    override val encodedSize: Int get() = 4 + 4 + 4 + (8 + order.sumOf { it.encodedSize })
    override fun decodeResponse(
        stream: AbstractSerializedData
    ) = Bool.unsafeDecodeFull(stream)

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ReorderPinnedDialogs -> false
        force != other.force -> false
        folderId != other.folderId -> false
        order != other.order -> false
        else -> true
    }

    override val constructor: Int get() = 991616823
    override fun hashCode(): Int {
        var result: Int = force.hashCode()
        result = 31 * result + folderId
        result = 31 * result + order.hashCode()
        return result
    }

    override fun toString(): String =
        "ReorderPinnedDialogs(force=$force, folderId=$folderId, order=${order})"

    companion object : TlMessageDecoder<ReorderPinnedDialogs> {
        override val constructor: Int = 991616823
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ReorderPinnedDialogs {
            // Only bit 0 is tested, so any other bits set in the flags word are dropped and are
            // not written back on re-encoding.
            val force = stream.readInt32(true).let { flags ->
                flags and (1 shl 0) != 0
            }
            val folderId = stream.readInt32(true)
            val orderHeader = stream.readInt32(true)
            if (orderHeader != 481674261) {
                throw UnknownConstructor(orderHeader.toUInt(), intArrayOf(481674261))
            }
            val orderCount = stream.readInt32(true)
            val order = ArrayList<TlMessage>()
            repeat(orderCount) {
                // Each peer is decoded through InputDialogPeer, and a count of zero or below
                // leaves order empty.
                order.add(InputDialogPeer.unsafeDecodeFull(stream))
            }
            return ReorderPinnedDialogs(force, folderId, order)
        }
    }
}
