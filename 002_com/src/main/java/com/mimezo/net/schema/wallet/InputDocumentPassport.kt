/*
 * Represents a passport document as a nested InputFile followed by a 32-bit page number;
 * encodeBody and the companion decoder handle the two in that same order.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputFile
import com.mimezo.tgnet.AbstractSerializedData

data class InputDocumentPassport(
    val file: InputFile,
    val pageNumber: Int
) : InputDocument {
    override val constructor: Int
        get() = 0x697A4D6F

    /**
     * Counts 4 bytes for this constructor id, then the nested file's encodedSize, then 4 for the
     * page number; a file reporting 20 gives 28.
     */
    override val encodedSize: Int
        get() = 4 + (file?.encodedSize ?: 0) + 4

    override fun encodeBody(stream: AbstractSerializedData) {
        file.encodeFull(stream)
        stream.writeInt32(pageNumber)
    }

    companion object : TlMessageDecoder<InputDocumentPassport> {
        override val constructor: Int
            get() = 0x697A4D6F

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputDocumentPassport {
            val file = InputFile.unsafeDecodeFull(stream) as InputFile
            val pageNumber: Int = stream.readInt32(true)
            return InputDocumentPassport(file, pageNumber)
        }
    }
}
