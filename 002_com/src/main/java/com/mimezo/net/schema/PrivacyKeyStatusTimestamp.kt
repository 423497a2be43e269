/*
 * Describes another field-less privacy key as a singleton. Encoding adds no body bytes, so
 * encodedSize counts only the constructor, and decoding hands back the same object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PrivacyKeyStatusTimestamp : PrivacyKey, TlMessageDecoder<PrivacyKeyStatusTimestamp> {
    override fun encodeBody(stream: AbstractSerializedData) = Unit
    override val encodedSize: Int get() = 4
    override fun toString(): String = "PrivacyKeyStatusTimestamp"

    override val constructor: Int
        get() = 0xbc2eab30.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PrivacyKeyStatusTimestamp = PrivacyKeyStatusTimestamp

}
