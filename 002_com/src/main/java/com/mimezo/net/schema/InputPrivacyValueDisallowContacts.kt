/*
 * Singleton privacy rule with no fields. encodeBody writes nothing, so its 4-byte encodedSize is
 * just the constructor id, and decoding reads nothing and returns this same instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputPrivacyValueDisallowContacts : InputPrivacyRule, TlMessageDecoder<InputPrivacyValueDisallowContacts> {
    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    public override val encodedSize: Int = 4

    public override val constructor: Int = 195371015

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPrivacyValueDisallowContacts =
            this

    public override fun toString(): String = "InputPrivacyValueDisallowContacts"
}
