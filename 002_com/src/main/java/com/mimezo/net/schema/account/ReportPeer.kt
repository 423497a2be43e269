/*
 * Encodes and decodes a request that reports a peer with a reason and a free-text message, and the
 * reply is read as a Bool. encodeBody writes the peer, reason and message in that order, and
 * unsafeDecodeBody reads them back in the same order. encodedSize adds up their sizes.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.net.schema.ReportReason
import com.mimezo.net.schema.ReportReasonNull
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Report a peer.
 *
 * @param peer The user, chat or channel that was reported
 * @param reason Report reason
 * @param message Comment for report moderation
 */
public data class ReportPeer(
    public var peer: InputPeer,
    public var reason: ReportReason,
    public var message: String,
) : TlFunctionSingleton {
    /**
     * Creates an instance with InputPeerNull, ReportReasonNull and an empty message, to be filled
     * in through the mutable properties.
     */
    public constructor() : this(
        InputPeerNull,
        ReportReasonNull,
        "",
    )

    override val constructor: Int
        get() = Companion.constructor

    override fun decodeResponse(stream: AbstractSerializedData): Bool =
        Bool.unsafeDecodeFull(stream)

    override fun encodeBody(stream: AbstractSerializedData): Unit =
        with(Tl) {
            peer.encodeFull(stream)
            reason.encodeFull(stream)
            stream.writeString(message)
        }

    /**
     * The fixed 4 covers this request's constructor id. Peer and reason add their own encodedSize,
     * and the message gets a length prefix plus padding to a multiple of four.
     */
    override val encodedSize: Int get() =
        with(Tl) {
            (
                (peer?.encodedSize ?: 0) + 4 +
                    (reason?.encodedSize ?: 0) +
                    (
                        if (message == null) {
                            0
                        } else {
                            // length prefix: one byte below 254, four bytes otherwise
                            var messageSize = TlString.encodedSize(message)
                            // For example, a 3-byte message plus its 1-byte prefix is exactly 4,
                            // so no padding is added.
                            messageSize += if (messageSize < 254) 1 else 4
                            val messagePadding = messageSize and 3
                            messageSize + (if (messagePadding == 0) 0 else 4 - messagePadding)
                        }
                        )
                )
        }

    public companion object : TlMessageDecoder<ReportPeer> {
        override val constructor: Int
            get() = -977650298

        /**
         * Each nested value is decoded in its full form. The !! turns a null from readString into
         * a NullPointerException.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ReportPeer =
            ReportPeer(
                InputPeer.unsafeDecodeFull(stream),
                ReportReason.unsafeDecodeFull(stream),
                stream.readString(true)!!,
            )
    }
}
