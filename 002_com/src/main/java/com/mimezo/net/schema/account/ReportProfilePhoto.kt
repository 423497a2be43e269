/*
 * Encodes and decodes a request that reports a dialog's profile photo, and the reply is read as a
 * Bool. encodeBody writes the peer, photo, reason and message, and unsafeDecodeBody must read them
 * in that same sequence. encodedSize predicts the written length. This request has no no-argument
 * constructor, so all four values must be supplied when it is created.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPhoto
import com.mimezo.net.schema.ReportReason
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Report a profile photo of a dialog
 *
 * @param peer The dialog
 * @param photoId Dialog photo ID
 * @param reason Report reason
 * @param message Comment for report moderation
 */
public data class ReportProfilePhoto(
    public var peer: InputPeer,
    public var photoId: InputPhoto,
    public var reason: ReportReason,
    public var message: String,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = Companion.constructor

    override fun decodeResponse(stream: AbstractSerializedData): Bool =
        Bool.unsafeDecodeFull(stream)

    /**
     * Order matters here: photoId sits between peer and reason, and unsafeDecodeBody reads the
     * fields in the same sequence.
     */
    override fun encodeBody(stream: AbstractSerializedData): Unit =
        with(Tl) {
            peer.encodeFull(stream)
            photoId.encodeFull(stream)
            reason.encodeFull(stream)
            stream.writeString(message)
        }

    /**
     * The total is the constructor word (the fixed 4), plus the encodedSize of the three nested
     * values, plus the padded message.
     */
    override val encodedSize: Int get() =
        with(Tl) {
            (
                (peer?.encodedSize ?: 0) + 4 +
                    (photoId?.encodedSize ?: 0) +
                    (reason?.encodedSize ?: 0) +
                    (
                        if (message == null) {
                            0
                        } else {
                            // length prefix: one byte below 254, four bytes otherwise
                            var messageSize = TlString.encodedSize(message)
                            // A 300-byte message takes a 4-byte prefix and comes to 304 bytes,
                            // already a multiple of four, so no padding follows.
                            messageSize += if (messageSize < 254) 1 else 4
                            val messagePadding = messageSize and 3
                            messageSize + (if (messagePadding == 0) 0 else 4 - messagePadding)
                        }
                        )
                )
        }

    public companion object : TlMessageDecoder<ReportProfilePhoto> {
        override val constructor: Int
            get() = -91437323

        /**
         * The readString result is forced non-null with !!, so a null from the stream surfaces as
         * a NullPointerException instead of building a request with a null message.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ReportProfilePhoto =
            ReportProfilePhoto(
                InputPeer.unsafeDecodeFull(stream),
                InputPhoto.unsafeDecodeFull(stream),
                ReportReason.unsafeDecodeFull(stream),
                stream.readString(true)!!,
            )
    }
}
