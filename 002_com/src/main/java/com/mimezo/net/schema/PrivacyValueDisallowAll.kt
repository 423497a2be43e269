/*
 * Models the rule that denies everyone as a single object with no fields. It encodes to 4 bytes,
 * its constructor, and decoding returns that object without reading anything.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PrivacyValueDisallowAll : PrivacyRule, TlMessageDecoder<PrivacyValueDisallowAll> {
    override fun encodeBody(stream: AbstractSerializedData) = Unit
    override val encodedSize: Int get() = 4
    override fun toString(): String = "PrivacyValueDisallowAll"

    override val constructor: Int
        get() = 0x8b73e763.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PrivacyValueDisallowAll = PrivacyValueDisallowAll

}
