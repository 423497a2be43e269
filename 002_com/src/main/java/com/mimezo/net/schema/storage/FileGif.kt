/*
 * Field-less GIF file type marker. Its encoded size counts only the 4-byte constructor id, the
 * body writes nothing, and decoding returns this same shared object.
 */
package com.mimezo.net.schema.storage

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object FileGif : FileType, TlMessageDecoder<FileGif> {
    override val constructor: Int
        get() = -891180321

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) { }

    override fun toString(): String = "FileGif"

    override fun unsafeDecodeBody(stream: AbstractSerializedData): FileGif = FileGif
}
