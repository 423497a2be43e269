/*
 * Represents the UploadEncryptedFile request: an encrypted-chat peer and an encrypted input file,
 * each written with its own constructor, with the reply decoded as an EncryptedFile. The companion
 * reads the same two fields in the same order from a stream already past the request's
 * constructor.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.EncryptedFile
import com.mimezo.net.schema.InputEncryptedChat
import com.mimezo.net.schema.InputEncryptedFile
import com.mimezo.tgnet.AbstractSerializedData

data class UploadEncryptedFile(
    private var peer: InputEncryptedChat,
    private var file: InputEncryptedFile,
): TlFunctionSingleton {
    override val constructor: Int get() = 1347929239

    override val encodedSize: Int get() {
        return Tl {
            // The file's size is taken from the object, so it covers the constructor that
            // encodeFull writes along with it.
            4 + peer.encodedSize + file.encodedSize
        }
    }

    override fun encodeBody(stream: AbstractSerializedData) = Tl {
        peer.encodeFull(stream)
        file.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): EncryptedFile = EncryptedFile.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<UploadEncryptedFile> {
        override val constructor: Int get() = 1347929239

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UploadEncryptedFile {
            val peer = InputEncryptedChat.unsafeDecodeFull(stream)
            val file = InputEncryptedFile.unsafeDecodeFull(stream)

            return UploadEncryptedFile(peer, file)
        }
    }
}
