/*
 * Models a request whose body is two input peers, peer and sendAs, and whose reply is read back as
 * a Bool. encodeBody writes peer and then sendAs, each in full, and the companion decoder reads
 * them in that same order, so the two must change together. equals, hashCode and toString each
 * cover both fields and nothing else.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData

public class SaveDefaultSendAs(
    public var peer: InputPeer,
    public var sendAs: InputPeer,
) : TlFunctionSingleton {
    public override val constructor: Int
        get() = -855777386

    /**
     * Totals each peer's own encodedSize plus a fixed 4, and is computed again on every read, so
     * it follows any reassignment of either peer.
     */
    public override val encodedSize: Int get() {
        val tl = Tl
        var sizeBits = 0
        sizeBits += peer?.encodedSize ?: 0
        sizeBits += 4
        sizeBits += sendAs?.encodedSize ?: 0
        return sizeBits
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveDefaultSendAs) return false
        if (peer != other.peer) return false
        if (sendAs != other.sendAs) return false
        return true
    }

    public override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        sendAs.encodeFull(stream)
    }

    public override fun hashCode(): Int {
        var result = 0
        result = 31 * result + peer.hashCode()
        result = 31 * result + sendAs.hashCode()
        return result
    }

    public override fun decodeResponse(stream: AbstractSerializedData): Bool =
        Bool.unsafeDecodeFull(stream)

    public override fun toString(): String = "SaveDefaultSendAs(peer=$peer, sendAs=$sendAs)"

    public companion object : TlMessageDecoder<SaveDefaultSendAs> {
        public override val constructor: Int
            get() = -855777386

        /**
         * Reading sendAs before peer would silently swap the two fields, since both are decoded as
         * InputPeer.
         */
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): SaveDefaultSendAs =
            SaveDefaultSendAs(
                peer = InputPeer.unsafeDecodeFull(stream),
                sendAs = InputPeer.unsafeDecodeFull(stream)
            )
    }
}
