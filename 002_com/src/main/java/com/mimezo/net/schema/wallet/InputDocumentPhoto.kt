/*
 * Represents a photo document whose body is only a nested InputFile, written with encodeFull and
 * read back through InputFile.unsafeDecodeFull.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputFile
import com.mimezo.tgnet.AbstractSerializedData

data class InputDocumentPhoto(
    val file: InputFile
) : InputDocument {
    override val constructor: Int
        get() = 0xD74B526B.toInt()

    /**
     * Counts 4 bytes for this constructor id plus whatever the nested file reports; a file
     * reporting 12 gives 16.
     */
    override val encodedSize: Int
        get() = 4 + (file?.encodedSize ?: 0)

    override fun encodeBody(stream: AbstractSerializedData) {
        file.encodeFull(stream)
    }

    companion object : TlMessageDecoder<InputDocumentPhoto> {
        override val constructor: Int
            get() = 0xD74B526B.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputDocumentPhoto {
            val file = InputFile.unsafeDecodeFull(stream) as InputFile
            return InputDocumentPhoto(file)
        }
    }
}
