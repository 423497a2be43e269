/*
 * Represents the rule that allows contacts as a field-less singleton. Its encodedSize is just the
 * 4-byte constructor, and decoding returns the same object without touching the stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PrivacyValueAllowContacts : PrivacyRule, TlMessageDecoder<PrivacyValueAllowContacts> {
    override fun encodeBody(stream: AbstractSerializedData) = Unit
    override val encodedSize: Int get() = 4
    override fun toString(): String = "PrivacyValueAllowContacts"

    override val constructor: Int
        get() = 0xfffe1bac.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PrivacyValueAllowContacts = PrivacyValueAllowContacts

}
