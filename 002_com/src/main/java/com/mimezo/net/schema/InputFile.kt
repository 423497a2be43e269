package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * InputFile represents a file uploaded to the server in parts.
 */
sealed interface InputFile : TlType, TlMessage {
    /**
     * Number of parts into which the file was divided.
     */
    var parts: Int
    /**
     * File identifier
     */
    var id: Long
    /**
     * File name
     */
    var name: String

    companion object : TlDecoder<InputFile> {
        /**
         * Dispatches on the constructor ID already read from the stream. Any other ID, including
         * the 0 of InputFileNull, throws UnknownConstructor.
         */
        override fun unsafeDecodeFull(i: UInt, stream: AbstractSerializedData): InputFile = when (i.toInt()) {
            -95482955 -> InputFileBig.unsafeDecodeBody(stream)
            -181407105 -> InputFileItem.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor = i)
        }
    }
}
