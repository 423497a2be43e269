/*
 * Decodes an encrypted file from a stream by matching an already-read constructor id against
 * EncryptedFileEmpty and EncryptedFileItem, and throws UnknownConstructor for any other id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface EncryptedFile: TlMessage {
    companion object: TlDecoder<EncryptedFile> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): EncryptedFile {
            // toInt reinterprets the bits, so negative constants such as EncryptedFileEmpty's can
            // match.
            val constructor = constructor.toInt()
            return when (constructor) {
                EncryptedFileEmpty.constructor -> EncryptedFileEmpty.unsafeDecodeBody(stream)
                EncryptedFileItem.constructor -> EncryptedFileItem.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor.toUInt())
            }
        }
    }
}
