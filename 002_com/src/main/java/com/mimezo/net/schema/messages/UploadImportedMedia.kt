/*
 * Encodes and decodes a request carrying a peer, a 64-bit import id, a file name and a media
 * input, and reads its reply as MessageMedia. encodedSize predicts the byte count by summing the
 * same parts that encodeBody writes. The companion decoder reads the fields back in the same
 * order.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.InputMedia
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.MessageMedia
import com.mimezo.tgnet.AbstractSerializedData

data class UploadImportedMedia(
    @JvmField var peer: InputPeer,
    @JvmField var importId: Long,
    @JvmField var fileName: String,
    @JvmField var media: InputMedia,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 713433234

    /**
     * Sums the peer's size, a fixed 12 bytes, the padded file name and the media's size, so it
     * must change whenever encodeBody gains or loses a field.
     */
    override val encodedSize: Int get() {
        // String: length prefix (1 or 4 bytes) plus padding
        var fileNameSize = TlString.encodedSize(this.fileName)
        // Example: if TlString.encodedSize gives 5, adding a 1-byte prefix makes 6, remainder 2,
        // padded to 8.
        fileNameSize += if (fileNameSize < 254) 1 else 4
        // Masking with 3 equals modulo 4, because 4 is a power of two.
        val remainder = fileNameSize and 3
        fileNameSize += if (remainder == 0) 0 else 4 - remainder

        // 12 = constructor id + importId
        return this.peer.encodedSize +
            12 +
            fileNameSize +
            this.media.encodedSize
    }

    /**
     * The field order here must match unsafeDecodeBody exactly, or the decoder reads bytes into
     * the wrong fields.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        this.peer.encodeFull(stream)
        stream.writeInt64(this.importId)
        stream.writeString(this.fileName)
        this.media.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): MessageMedia {
        return MessageMedia.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<UploadImportedMedia> {
        override val constructor: Int
            get() = 713433234

        /**
         * Reads peer, importId, fileName, media in the order encodeBody wrote them.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): UploadImportedMedia {
            val peer = InputPeer.unsafeDecodeFull(stream)
            val importId = stream.readInt64(true)
            val fileName = stream.readString(true)
            val media = InputMedia.unsafeDecodeFull(stream)
            return UploadImportedMedia(
                peer,
                importId,
                fileName!!,
                media,
            )
        }
    }
}
