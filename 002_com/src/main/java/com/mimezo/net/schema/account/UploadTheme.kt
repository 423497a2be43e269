/*
 * Describes a request that sends a theme file with an optional thumbnail, a file name and a MIME
 * type, and whose reply is decoded as a Document. encodeBody and the companion's unsafeDecodeBody
 * must keep the same field order: flags, file, thumb when present, fileName, mimeType. encodedSize
 * must match what encodeBody writes.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Document
import com.mimezo.net.schema.InputFile
import com.mimezo.tgnet.AbstractSerializedData

data class UploadTheme(
    var file: InputFile,
    var thumb: InputFile?,
    var fileName: String,
    var mimeType: String,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = (0x1c3db333).toInt()

    // Constructor id and flags take 8 bytes.
    override val encodedSize: Int
        get() = 8 + (thumb?.encodedSize ?: 0) + file.encodedSize +
                stringSize(fileName) + stringSize(mimeType)

    // Encoded string length plus its length prefix and alignment bytes.
    private fun stringSize(value: String): Int {
        var size = TlString.encodedSize(value)
        // Strings under 254 bytes get a one-byte length prefix and longer ones get four; for
        // example, an encoded size of 5 becomes 6, the remainder mod 4 is 2, so 8 is returned.
        size += if (size < 254) 1 else 4
        val pad = size and 3
        return size + if (pad == 0) 0 else 4 - pad
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        var flags = 0
        // Bit 0 of flags marks that thumb is present, and thumb is written only in that case, so
        // the decoder must read thumb only when this bit is set.
        if (thumb != null) flags = flags or 1

        stream.writeInt32(flags)
        file.encodeFull(stream)
        thumb?.encodeFull(stream)
        stream.writeString(fileName)
        stream.writeString(mimeType)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Document {
        return Document.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<UploadTheme> {
        override val constructor: Int
            get() = (0x1c3db333).toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UploadTheme {
            val flags = stream.readInt32(true)

            val file = InputFile.unsafeDecodeFull(stream)
            // Without bit 0 nothing is consumed here, so fileName is read straight after file.
            val thumb = if ((flags and 1) != 0) { InputFile.unsafeDecodeFull(stream) } else { null }
            val fileName = stream.readString(true)
            val mimeType = stream.readString(true)
            return UploadTheme(
                file, thumb, fileName!!, mimeType!!
            )
        }
    }
}
