/*
 * One shared instance is both the empty photo value and its own decoder: it has no body, so only
 * the 4-byte constructor id counts.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object InputPhotoEmpty : InputPhoto, TlMessageDecoder<InputPhotoEmpty> {
    override val constructor: Int
        get() = 0x1cd7bf0d
    override val encodedSize = 4
    override fun unsafeDecodeBody(stream: AbstractSerializedData) = InputPhotoEmpty
    override fun encodeBody(stream: AbstractSerializedData) = Unit
    override fun toString() = "InputPhotoEmpty"
}
