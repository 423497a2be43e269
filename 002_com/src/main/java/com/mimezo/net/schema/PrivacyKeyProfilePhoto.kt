/*
 * Models a privacy key that carries no fields as one shared object: its encoded form is only the
 * 4-byte constructor, and decoding reads nothing from the stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PrivacyKeyProfilePhoto : PrivacyKey, TlMessageDecoder<PrivacyKeyProfilePhoto> {
    override fun encodeBody(stream: AbstractSerializedData) = Unit
    override val encodedSize: Int get() = 4
    override fun toString(): String = "PrivacyKeyProfilePhoto"

    override val constructor: Int
        get() = 0x96151fed.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PrivacyKeyProfilePhoto = PrivacyKeyProfilePhoto

}
