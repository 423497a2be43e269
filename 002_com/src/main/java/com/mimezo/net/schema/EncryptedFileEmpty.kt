/*
 * One shared object is both the empty encrypted file and its own decoder. It has no body, so
 * encodedSize covers only the 4-byte constructor id and decoding reads nothing.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object EncryptedFileEmpty: EncryptedFile, TlMessageDecoder<EncryptedFileEmpty> {
    override val constructor: Int = -1038136962
    override val encodedSize: Int = 4
    override fun encodeBody(stream: AbstractSerializedData) {

    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): EncryptedFileEmpty {
        return EncryptedFileEmpty
    }

    override fun toString(): String {
        return "EncryptedFileEmpty"
    }
}
