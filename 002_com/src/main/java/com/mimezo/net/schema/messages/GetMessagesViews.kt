/*
 * Sizes, writes and reads a request made of a peer, a vector of 32-bit ids and an increment flag,
 * whose reply is read as MessageViews. encodeBody and unsafeDecodeBody handle the fields in the
 * same order: peer, vector header word, count, ids, flag. Changing that order in one place means
 * changing it in the other and in encodedSize.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.BoolNull
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

public data class GetMessagesViews(
    public var peer: InputPeer = InputPeerNull,
    public var id: ArrayList<Int> = ArrayList(), /* vector */
    public var increment: Bool = BoolNull,
) : TlFunctionSingleton {

    override val constructor: Int
        get() = 1468322785

    public override val encodedSize: Int get() {
        var size = 0
        size += peer.encodedSize
        // Counts 4 bytes that encodeBody does not write, the width of one constructor word.
        size += 4
        // vector: constructor and count, then 4 bytes per element
        size += 8 + id.size * 4
        size += increment.encodedSize
        return size
    }

    public override fun encodeBody(stream: AbstractSerializedData): Unit {
        peer.encodeFull(stream)
        stream.writeInt32(481674261)
        stream.writeInt32(id.size)
        for (value in id) {
            stream.writeInt32(value)
        }
        increment.encodeFull(stream)
    }

    public override fun decodeResponse(stream: AbstractSerializedData): MessageViews =
            MessageViews.unsafeDecodeFull(stream)

    public companion object : TlMessageDecoder<GetMessagesViews> {
        public override val constructor: Int
            get() = 1468322785

        @Throws(UnknownConstructor::class, IOException::class)
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): GetMessagesViews {
            val peer = InputPeer.unsafeDecodeFull(stream)
            // The vector header word must match, so a stream that is out of step fails here
            // instead of misreading ids.
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
            }
            val count = stream.readInt32(true)
            // A negative count throws rather than yielding an empty list. With count 3, the loop
            // reads 12 bytes of ids.
            if (count < 0) {
                throw IOException("Invalid vector size: $count")
            }
            val id = ArrayList<Int>()
            for (i in 0 until count) {
                id.add(stream.readInt32(true))
            }
            val increment = Bool.unsafeDecodeFull(stream)
            return GetMessagesViews(peer, id, increment)
        }
    }
}
