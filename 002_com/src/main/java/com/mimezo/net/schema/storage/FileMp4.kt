/*
 * Field-less MP4 file type marker. Encoding adds no body bytes beyond the 4-byte constructor id,
 * and decoding reads nothing and yields this object.
 */
package com.mimezo.net.schema.storage

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object FileMp4 : FileType, TlMessageDecoder<FileMp4> {
    override val constructor: Int
        get() = -1278304028

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) { }

    override fun toString(): String = "FileMp4"

    override fun unsafeDecodeBody(stream: AbstractSerializedData): FileMp4 = FileMp4
}
