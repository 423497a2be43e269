/*
 * Builds a TL function call that carries an input peer and a list of int ids, and decodes its
 * reply as AffectedMessages. Encoding writes the peer and then a vector (constructor, count,
 * values). The companion reads that same sequence back in order and throws UnknownConstructor when
 * the vector header does not match.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData

public data class ReadMessageContents(
    public var peer: InputPeer = InputPeerNull,
    public val id: ArrayList<Int> = ArrayList(),
) : TlFunctionSingleton {
    override val constructor: Int
        get() = -133659039

    // Peer, then the vector header (constructor and count) and one int per id
    override val encodedSize: Int
        get() = peer.encodedSize + 4 + 8 + id.size * 4

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        // TL vector constructor
        stream.writeInt32(481674261)
        // The count goes out before the values: ids [5, 7] write 2, then 5 and 7, which adds 12
        // bytes after the vector constructor.
        stream.writeInt32(id.size)
        for (value in id) {
            stream.writeInt32(value)
        }
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun decodeResponse(stream: AbstractSerializedData): AffectedMessages =
        AffectedMessages.unsafeDecodeFull(stream)

    public companion object : TlMessageDecoder<ReadMessageContents> {
        override val constructor: Int
            get() = -133659039

        @OptIn(ExperimentalUnsignedTypes::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ReadMessageContents {
            val peer = InputPeer.unsafeDecodeFull(stream)
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt())
            }
            // The count is used as read, so zero or a negative value gives an empty range and an
            // empty list.
            val count = stream.readInt32(true)
            val list = ArrayList<Int>()
            for (i in 0 until count) {
                list.add(stream.readInt32(true))
            }
            return ReadMessageContents(peer, list)
        }
    }
}
