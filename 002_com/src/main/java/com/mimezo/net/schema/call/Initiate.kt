/*
 * Builds a request that carries a peer, a title and a 64-bit random id, and reads a
 * CallDescription back as its reply. encodedSize, encodeBody and the companion's unsafeDecodeBody
 * must agree on field order: the full peer, then the title, then randomId. The companion is also
 * the decoder for this message and reports the same CONSTRUCTOR value as an instance does.
 */
package com.mimezo.net.schema.call

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData

class Initiate(
    private var peer: InputPeer,
    private var title: String,
    private var randomId: Long,
) : TlFunctionSingleton {

    override val encodedSize: Int get() {
        // The first 4 bytes are counted in addition to the body fields. The peer adds its whole
        // encodedSize because encodeBody writes it with encodeFull.
        var size = 4
        size += peer.encodedSize
        title.let {
            var stringSize = TlString.encodedSize(it)
            // length prefix and padding
            stringSize += if (stringSize < 254) 1 else 4
            val remainder = stringSize and 3
            if (remainder != 0) {
                stringSize += 4 - remainder
            }
            size += stringSize
        }
        // randomId is written as a 64-bit integer, so it takes 8 bytes.
        size += 8
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData): Unit {
        peer.encodeFull(stream)
        stream.writeString(title)
        stream.writeInt64(randomId)
    }

    override fun decodeResponse(stream: AbstractSerializedData): CallDescription {
        // The as cast throws ClassCastException if the decoded object is not a CallDescription.
        return CallDescription.unsafeDecodeFull(stream) as CallDescription
    }

    override val constructor: Int get() {
        return CONSTRUCTOR
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Initiate) return false
        if (peer != other.peer) return false
        if (title != other.title) return false
        return randomId == other.randomId
    }

    override fun hashCode(): Int {
        return (peer.hashCode() * 31 + title.hashCode()) * 31 + randomId.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder(1024)
        sb.append("Initiate(")
        sb.append("peer=").append(peer)
        sb.append(", ").append("title=").append(title)
        sb.append(", ").append("randomId=").append(randomId)
        sb.append(")")
        return sb.toString()
    }

    companion object : TlMessageDecoder<Initiate> {
        override val constructor: Int get() {
            return CONSTRUCTOR
        }

        override fun unsafeDecodeBody(stream: AbstractSerializedData): Initiate {
            return Initiate(
                peer = InputPeer.unsafeDecodeFull(stream) as InputPeer,
                title = stream.readString(true)!!,
                randomId = stream.readInt64(true),
            )
        }

        public const val CONSTRUCTOR: Int = -498880128
    }
}
