/*
 * Declares the common type of the photo size variants. Its companion decoder picks a variant from
 * a constructor value that has already been read, then hands the rest of the stream to that
 * variant's unsafeDecodeBody.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

interface PhotoSize : TlType, TlMessage {
    val type: String

    companion object : TlDecoder<PhotoSize> {
        override fun unsafeDecodeFull(
            constructor:
            UInt,
            stream: AbstractSerializedData
        ): PhotoSize =
            when (constructor) {
                // Each entry must equal the constructor property of its class; any value not
                // listed throws UnknownConstructor with no expected values.
                0xd8214d41u -> PhotoPathSize.unsafeDecodeBody(stream)
                0xe0b0bc2eu -> PhotoStrippedSize.unsafeDecodeBody(stream)
                0xfa3efb95u -> PhotoSizeProgressive.unsafeDecodeBody(stream)
                0x021e1ad6u -> PhotoCachedSize.unsafeDecodeBody(stream)
                0x0e17e23cu -> PhotoSizeEmpty.unsafeDecodeBody(stream)
                0x75c78e60u -> PhotoSizeItem.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor, intArrayOf())
            }
    }
}
