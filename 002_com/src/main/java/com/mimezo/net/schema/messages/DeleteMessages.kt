/*
 * Writes and reads a request made of a flags word holding only revoke, a peer and a vector of
 * message ids, and parses its reply as AffectedMessages. Encoding and decoding walk the fields in
 * the same order. The id list is framed as a vector header, then its count, then one int per id.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData

public data class DeleteMessages(
    public var revoke: Boolean = false,
    public var peer: InputPeer = InputPeerNull,
    public var id: ArrayList<Int> = arrayListOf<Int>(),
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 0x8e241d6f.toInt()

    override val encodedSize: Int
        get() {
            // vector: constructor id + count + one int per element
            var size = 8 + (8 + 4 * this.id.size) + peer.encodedSize
            return size
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        val flags = (if (this.revoke) 1 else 0)
        stream.writeInt32(flags)
        peer.encodeFull(stream)
        stream.writeInt32(0x1cb5c415) // vector constructor id
        stream.writeInt32(this.id.size)
        for (value in this.id) {
            stream.writeInt32(value)
        }
    }

    public companion object : TlMessageDecoder<DeleteMessages> {
        override val constructor: Int
            get() = 0x8e241d6f.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): DeleteMessages {
            val flags = stream.readInt32(true)
            val revoke = (flags and 1) != 0
            val peer = InputPeer.unsafeDecodeFull(stream)
            val vectorId = stream.readInt32(true)
            // Any other header means the bytes are not this vector, so decoding throws before it
            // reads a count.
            if (vectorId != 0x1cb5c415) {
                throw UnknownConstructor(vectorId.toUInt(), intArrayOf())
            }
            val count = stream.readInt32(true)
            // A negative count throws IllegalArgumentException, while zero yields an empty list.
            require(count >= 0) { "Invalid vector size: $count" }
            val id = ArrayList<Int>()
            for (i in 0 until count) {
                id.add(stream.readInt32(true))
            }
            return DeleteMessages(id = id, peer = peer, revoke = revoke)
        }
    }

    override fun decodeResponse(stream: AbstractSerializedData): AffectedMessages =
			AffectedMessages.unsafeDecodeFull(stream)
}
