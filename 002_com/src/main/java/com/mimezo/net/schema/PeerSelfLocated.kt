/*
 * Carries a single 32-bit expires value as a PeerLocated. It is encoded as a bare int32 body and
 * decoded back by the companion, and equality and hashing depend on expires alone.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class PeerSelfLocated(
    var expires: Int
) : PeerLocated {
    /**
     * The body writes only 4 bytes, so the other 4 count the constructor word that goes before it.
     */
    override val encodedSize: Int get() = 4 + 4
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(expires)
    }

    override val constructor: Int get() = Companion.constructor
    override fun toString(): String = "PeerSelfLocated(expires=$expires)"
    /**
     * Returning expires itself gives equal objects equal hashes, which matches equals.
     */
    override fun hashCode(): Int {
        return expires
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PeerSelfLocated) {
            return false
        }
        if (expires != other.expires) {
            return false
        }
        return true
    }

    companion object : TlMessageDecoder<PeerSelfLocated> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): PeerSelfLocated {
            val expires = stream.readInt32(true)
            return PeerSelfLocated(
                expires = expires
            )
        }

        override val constructor: Int get() = -118740917
    }
}
