/*
 * Maps a constructor read from the stream to ChatPhotoEmpty or ChatPhotoItem, which then decodes
 * the rest of the body; any other value throws UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface ChatPhoto : TlType, TlMessage {

    companion object : TlDecoder<ChatPhoto> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): ChatPhoto {
            return when (constructor) {
                // Both constructors are positive, so the unsigned literals equal their signed
                // values.
                935395612u -> ChatPhotoEmpty.unsafeDecodeBody(stream)
                476978193u -> ChatPhotoItem.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
        }
    }
}
