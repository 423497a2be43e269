/*
 * Acts as the common type for encrypted-file inputs. Its companion takes a constructor id that has
 * already been read and passes the rest of the stream to the matching variant's body decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface InputEncryptedFile : TlMessage {
    public companion object : TlDecoder<InputEncryptedFile> {
        public override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): InputEncryptedFile {
            when (val constructor = constructor.toInt().toUInt()) {
                // Each constant equals the constructor property of the class it routes to. An id
                // not listed raises UnknownConstructor, so a new variant needs its own branch
                // here.
                1690108678u -> return InputEncryptedFileUploaded.unsafeDecodeBody(stream)
                767652808u -> return InputEncryptedFileBigUploaded.unsafeDecodeBody(stream)
                1511503333u -> return InputEncryptedFileItem.unsafeDecodeBody(stream)
                406307684u -> return InputEncryptedFileEmpty.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
        }
    }
}
