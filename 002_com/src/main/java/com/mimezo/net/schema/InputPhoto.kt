/*
 * Declares the photo reference type and decodes it by matching a constructor id, already read from
 * the stream, to the body decoder of the right variant.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

//inputPhotoEmpty#1cd7bf0d = InputPhoto
//inputPhoto#3bb3b94a id:long access_hash:long file_reference:bytes = InputPhoto
interface InputPhoto : TlType, TlMessage {
    companion object : TlDecoder<InputPhoto> {
        /**
         * Any other id, including the 0 that InputPhotoNull reports, throws UnknownConstructor.
         */
        override fun unsafeDecodeFull(ctor: UInt, stream: AbstractSerializedData) = when (ctor.toInt()) {
            0x1cd7bf0d -> InputPhotoEmpty.unsafeDecodeBody(stream)
            0x3bb3b94a -> InputPhotoItem.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(ctor)
        }
    }
}
