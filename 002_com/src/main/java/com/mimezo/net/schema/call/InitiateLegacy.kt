/*
 * Builds the same kind of request as Initiate but without the random id: a peer followed by a
 * title, answered by a CallDescription. Its CONSTRUCTOR differs from Initiate's, so the two are
 * told apart by that number rather than by their fields. The size, the encoding and the companion
 * decoder must keep the peer-then-title order in step.
 */
package com.mimezo.net.schema.call

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData

class InitiateLegacy(
    private var peer: InputPeer,
    private var title: String,
) : TlFunctionSingleton {

    override val encodedSize: Int get() {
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
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData): Unit {
        peer.encodeFull(stream)
        stream.writeString(title)
    }

    override fun decodeResponse(stream: AbstractSerializedData): CallDescription {
        // If the stream holds a type other than CallDescription, the cast fails with
        // ClassCastException.
        return CallDescription.unsafeDecodeFull(stream) as CallDescription
    }

    override val constructor: Int get() {
        return CONSTRUCTOR
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitiateLegacy) return false
        if (peer != other.peer) return false
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        return peer.hashCode() * 31 + title.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder(1024)
        sb.append("InitiateLegacy(")
        sb.append("peer=").append(peer)
        sb.append(", ").append("title=").append(title)
        sb.append(")")
        return sb.toString()
    }

    companion object : TlMessageDecoder<InitiateLegacy> {
        override val constructor: Int get() {
            return CONSTRUCTOR
        }

        /**
         * The reads must follow the write order in encodeBody, peer first and title second.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InitiateLegacy {
            return InitiateLegacy(
                peer = InputPeer.unsafeDecodeFull(stream) as InputPeer,
                title = stream.readString(true)!!,
            )
        }

        public const val CONSTRUCTOR: Int = 2134816253
    }
}
