/*
 * Writes and reads a request holding a vector of dialog peers, whose reply is read as PeerDialogs.
 * encodedSize, encodeBody and unsafeDecodeBody follow one layout: a vector header word, a 32-bit
 * count, then each peer's full encoding. Because each peer contributes its own encodedSize, the
 * size is summed per item rather than multiplied by the count.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputDialogPeer
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

public data class GetPeerDialogs(
    public var peers: ArrayList<InputDialogPeer>, /* vector */
) : TlFunctionSingleton {

    override val constructor: Int
        get() = -462373635

    public override val encodedSize: Int get() {
        var size = 0
        // Four bytes that encodeBody does not write, the width of one constructor word.
        size += 4
        // vector: constructor and count, then each element
        size += 8
        for (item in peers) {
            size += item.encodedSize
        }
        return size
    }

    public override fun encodeBody(stream: AbstractSerializedData): Unit {
        // The header word and count come before the elements, and the decoder checks both before
        // reading any peer.
        stream.writeInt32(481674261)
        stream.writeInt32(peers.size)
        for (value in peers) {
            value.encodeFull(stream)
        }
    }

    public override fun decodeResponse(stream: AbstractSerializedData): PeerDialogs =
            PeerDialogs.unsafeDecodeFull(stream)

    public companion object : TlMessageDecoder<GetPeerDialogs> {
        public override val constructor: Int
            get() = -462373635

        @Throws(UnknownConstructor::class, IOException::class)
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): GetPeerDialogs {
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            // Rejects a negative count. For count 2, the loop decodes two peers, each taking as
            // many bytes as its own encoding.
            if (count < 0) {
                throw IOException("Invalid vector size: $count")
            }
            val peers = ArrayList<InputDialogPeer>()
            for (i in 0 until count) {
                peers.add(InputDialogPeer.unsafeDecodeFull(stream))
            }
            return GetPeerDialogs(peers)
        }
    }
}
