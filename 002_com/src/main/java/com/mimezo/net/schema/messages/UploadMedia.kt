/*
 * Encodes and decodes a request made of a peer followed by a media input, and reads its reply as
 * MessageMedia. The size, the body writer and the companion decoder all use that same two-part
 * layout.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputMedia
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.MessageMedia
import com.mimezo.tgnet.AbstractSerializedData

data class UploadMedia(
    @JvmField var peer: InputPeer,
    @JvmField var media: InputMedia,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 1369162417

    /**
     * The size is the peer's and the media's own sizes plus the 4-byte constructor id, with no
     * other fields in between.
     */
    override val encodedSize: Int get() =
        this.peer.encodedSize +
            // constructor id
            4 +
            this.media.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        this.peer.encodeFull(stream)
        this.media.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): MessageMedia {
        return MessageMedia.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<UploadMedia> {
        override val constructor: Int
            get() = 1369162417

        /**
         * Kotlin evaluates arguments left to right, so the peer is read before the media, matching
         * encodeBody.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): UploadMedia {
            return UploadMedia(
                InputPeer.unsafeDecodeFull(stream),
                InputMedia.unsafeDecodeFull(stream),
            )
        }
    }
}
