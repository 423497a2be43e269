/*
 * Builds and reads a spam-report request whose only field is a peer, and reads the server's Bool
 * reply. Encoding and decoding both delegate entirely to the peer's full-form methods.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData

/**
 * [ReportSpam] request.
 *
 * @property peer See [InputPeer].
 */
internal data class ReportSpam(
    @JvmField var peer: InputPeer
) : TlFunctionSingleton {

    override val constructor: Int get() = -820669733

    /**
     * The size is the peer's encodedSize plus 4 bytes.
     */
    override val encodedSize: Int get() = peer.encodedSize + 4

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

    /**
     * The no-argument constructor uses InputPeerNull as a placeholder.
     */
    constructor() : this(InputPeerNull)

    companion object : TlMessageDecoder<ReportSpam> {
        override val constructor: Int get() = -820669733

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ReportSpam {
            // Decoding reads nothing beyond the peer.
            val peer = InputPeer.unsafeDecodeFull(stream)
            return ReportSpam(peer)
        }
    }
}
