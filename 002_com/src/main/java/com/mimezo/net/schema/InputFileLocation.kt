/*
 * Decodes the InputFileLocation family by switching on a constructor ID that has already been read
 * from the stream. It hands the rest of the body to the matching class's unsafeDecodeBody.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Location of a certain file
 */
sealed interface InputFileLocation : TlType, TlMessage {

    companion object : TlDecoder<InputFileLocation> {
        /**
         * Ten IDs are mapped here. Any other value raises UnknownConstructor carrying the unsigned
         * ID, and that branch reads nothing from the stream.
         */
        override fun unsafeDecodeFull(i: UInt, stream: AbstractSerializedData): InputFileLocation = when (i.toInt()) {
            -539317279 -> InputFileLocationItem.unsafeDecodeBody(stream)
            -1652231205 -> InputStickerSetThumb.unsafeDecodeBody(stream)
            -1160743548 -> InputDocumentFileLocation.unsafeDecodeBody(stream)
            1075322878 -> InputPhotoFileLocation.unsafeDecodeBody(stream)
            -876089816 -> InputSecureFileLocation.unsafeDecodeBody(stream)
            700340377 -> InputTakeoutFileLocation.unsafeDecodeBody(stream)
            925204121 -> InputPeerPhotoFileLocation.unsafeDecodeBody(stream)
            93890858 -> InputGroupCallStream.unsafeDecodeBody(stream)
            -182231723 -> InputEncryptedFileLocation.unsafeDecodeBody(stream)
            -667654413 -> InputPhotoLegacyFileLocation.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor = i)
        }
    }
}
