/*
 * Fieldless push-kind marker whose decoder and value are the same object, so decoding reads no
 * body bytes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindMessagePhotoSecret :
    PushKind,
    TlMessageDecoder<PushKindMessagePhotoSecret> {
    override val constructor: Int
        get() = 1742087102

    override val encodedSize: Int = 4

    /**
     * Returns the singleton without touching the stream.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindMessagePhotoSecret =
        this

    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString(): String = "PushKindMessagePhotoSecret"
}
