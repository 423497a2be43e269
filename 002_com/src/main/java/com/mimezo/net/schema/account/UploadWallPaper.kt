/*
 * Describes a request that sends a wallpaper file with its MIME type and display settings, and
 * whose reply is decoded as a WallPaper. There is no flags word, so encodeBody writes file,
 * mimeType and settings in a fixed order that unsafeDecodeBody reads back in that same order.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.InputFile
import com.mimezo.net.schema.WallPaper
import com.mimezo.net.schema.WallPaperSettings
import com.mimezo.tgnet.AbstractSerializedData

data class UploadWallPaper(
    var file: InputFile,
    var mimeType: String,
    var settings: WallPaperSettings,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = (0xdd853661).toInt()

    /**
     * The leading 4 bytes are for the constructor id, since there is no flags word; the rest
     * mirrors the three fields written by encodeBody.
     */
    override val encodedSize: Int
        get() = 4 + file.encodedSize +
                stringSize(mimeType) + settings.encodedSize

    // Encoded string length plus its length prefix and alignment bytes.
    private fun stringSize(value: String): Int {
        var size = TlString.encodedSize(value)
        size += if (size < 254) 1 else 4
        val pad = size and 3
        return size + if (pad == 0) 0 else 4 - pad
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        file.encodeFull(stream)
        stream.writeString(mimeType)
        settings.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): WallPaper {
        return WallPaper.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<UploadWallPaper> {
        override val constructor: Int
            get() = (0xdd853661).toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UploadWallPaper {
            val file = InputFile.unsafeDecodeFull(stream)

            val mimeType = stream.readString(true)

            val settings =
                WallPaperSettings.unsafeDecodeFull(stream)
            // mimeType!! throws NullPointerException if readString returned null, rather than
            // building a request with a missing field.
            return UploadWallPaper(
                file, mimeType!!, settings
            )
        }
    }
}
