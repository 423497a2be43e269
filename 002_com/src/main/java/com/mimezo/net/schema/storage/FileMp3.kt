/*
 * Field-less MP3 file type marker. The body writes nothing, so its size is the 4-byte constructor
 * id, and decoding returns this single shared instance.
 */
package com.mimezo.net.schema.storage

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object FileMp3 : FileType, TlMessageDecoder<FileMp3> {
    override val constructor: Int
        get() = 1384777335

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) { }

    override fun toString(): String = "FileMp3"

    override fun unsafeDecodeBody(stream: AbstractSerializedData): FileMp3 = FileMp3
}
