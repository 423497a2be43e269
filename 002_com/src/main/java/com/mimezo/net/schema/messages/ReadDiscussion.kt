/*
 * A request that carries a peer and two message ids, and whose reply is a Bool. encodeBody writes
 * the peer's full encoding, then msgId and readMaxId as 32-bit ints. The companion reads the same
 * fields in that order, so the two layouts must stay in step.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData

class ReadDiscussion(var peer: InputPeer, var msgId: Int, var readMaxId: Int) : TlFunctionSingleton {

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        stream.writeInt32(msgId)
        stream.writeInt32(readMaxId)
    }

    /**
     * Adds 4 on top of the body, then the peer's size and two 4-byte ints. For a peer whose
     * encodedSize is 8, this gives 4 + 8 + 4 + 4 = 20.
     */
    override val encodedSize: Int
        get() = 4 + peer.encodedSize + 4 + 4

    /**
     * The reply is parsed as a Bool from the stream, whatever the request fields hold.
     */
    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ReadDiscussion) {
            return false
        }
        if (peer != other.peer) {
            return false
        }
        if (msgId != other.msgId) {
            return false
        }
        if (readMaxId != other.readMaxId) {
            return false
        }
        return true
    }

    /**
     * All three fields are mutable and feed the hash. Changing one while the object sits in a
     * hash-based collection leaves it stored under a stale hash.
     */
    override fun hashCode(): Int {
        return (peer.hashCode() * 31 + msgId) * 31 + readMaxId
    }

    override fun toString(): String {
        return "ReadDiscussion(" +
                "peer=" + peer +
                ", msgId=" + msgId +
                ", readMaxId=" + readMaxId +
                ')'
    }

    override val constructor: Int
        get() = Companion.constructor

    companion object : TlMessageDecoder<ReadDiscussion> {

        override val constructor: Int = 0xf731a9f4.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ReadDiscussion {
            val peer = InputPeer.unsafeDecodeFull(stream)
            // msgId has to be read before readMaxId to mirror the write order in encodeBody.
            val msgId = stream.readInt32(true)
            val readMaxId = stream.readInt32(true)
            return ReadDiscussion(peer, msgId, readMaxId)
        }
    }
}
