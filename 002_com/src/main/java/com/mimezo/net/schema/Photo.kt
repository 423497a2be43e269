/*
 * Groups the photo variants under one sealed type that exposes an id. Its companion decodes a
 * photo by picking the variant's decoder from a constructor id that the caller has already read.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface Photo : TlType, TlMessage {
    val id: Long

    companion object : TlDecoder<Photo> {
        override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData): Photo {
            // Any id outside the two listed branches throws UnknownConstructor instead of
            // returning a value.
            return when (constructorId.toInt()) {
                -82216347 -> PhotoItem.unsafeDecodeBody(stream)
                590459437 -> PhotoEmpty.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructorId)
            }
        }
    }
}
