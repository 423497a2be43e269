/*
 * Rule allowing only contacts, kept as one shared object without fields. Its body is empty, so
 * decoding consumes nothing and returns this same instance, and the size is 4.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Allow only contacts
 */
public data object InputPrivacyValueAllowContacts : InputPrivacyRule, TlMessageDecoder<InputPrivacyValueAllowContacts> {
    override val constructor: Int
        get() = 218751099

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override val encodedSize: Int
        get() = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPrivacyValueAllowContacts = this
}
