/*
 * Field-less JPEG file type marker. Size is just the 4-byte constructor id, the body is empty, and
 * decoding reads nothing and returns this singleton.
 */
package com.mimezo.net.schema.storage

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object FileJpeg : FileType, TlMessageDecoder<FileJpeg> {
    override val constructor: Int
        get() = 8322574

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) { }

    override fun toString(): String = "FileJpeg"

    override fun unsafeDecodeBody(stream: AbstractSerializedData): FileJpeg = FileJpeg
}
