/*
 * Push-kind singleton without payload; body encoding and decoding exchange no bytes, and every
 * decode yields this instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindMessagePhotos :
    PushKind,
    TlMessageDecoder<PushKindMessagePhotos> {
    override val constructor: Int
        get() = 1080811075

    /**
     * Matches one Int constructor, the only encoded content.
     */
    override val encodedSize: Int = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindMessagePhotos =
        this

    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString(): String = "PushKindMessagePhotos"
}
