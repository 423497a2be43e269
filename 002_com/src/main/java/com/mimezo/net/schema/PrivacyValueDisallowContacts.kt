/*
 * Privacy rule singleton with no fields. Its encoded form is only the 4 byte constructor id,
 * encodeBody writes nothing, and decoding reads nothing and returns this same instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object PrivacyValueDisallowContacts : PrivacyRule, TlMessageDecoder<PrivacyValueDisallowContacts> {
    public override val constructor: Int
        get() = -125240806

    public override val encodedSize: Int = 4

    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    public override fun toString(): String = buildString {
        append("PrivacyValueDisallowContacts")
    }

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): PrivacyValueDisallowContacts = PrivacyValueDisallowContacts
}
